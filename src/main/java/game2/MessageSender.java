/*
 * Sends queued packets in FIFO order on the thread that runs it. enqueue appends under the queue's
 * lock and wakes that thread; run loops while the client is connected, takes the head only once
 * the client is encrypted, and otherwise waits up to 50 ms.
 */
package game2;

import java.util.Vector;

public final class MessageSender implements Runnable {
    private final NetClient client;
    private final Vector queue = new Vector();

    public MessageSender(NetClient client) {
        this.client = client;
    }

    public final void enqueue(Packet packet) {
        synchronized (this.queue) {
            this.queue.addElement(packet);
            this.queue.notify();
        }
    }

    // writes the queued messages in order while connected; nothing but the key request goes out
    // before the server's key has arrived
    public final void run() {
        while (this.client.connected) {
            Packet next = null;
            synchronized (this.queue) {
                if (this.client.encrypted && this.queue.size() > 0) {
                    next = (Packet) this.queue.elementAt(0);
                    this.queue.removeElementAt(0);
                } else {
                    try {
                        // The timed wait also rechecks connected and encrypted, since a change in
                        // either does not call notify.
                        this.queue.wait(50L);
                    } catch (InterruptedException e) {
                    }
                }
            }
            // Writing outside the lock keeps enqueue from blocking while a packet is written.
            if (next != null) {
                NetClient.writePacketOf(this.client, next);
            }
        }
    }
}
