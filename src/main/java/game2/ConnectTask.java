/*
 * Runs one connection attempt for a NetClient on its own thread. It opens the socket, wires its
 * streams into the client, starts the send-queue and reader threads, and writes the opening -27
 * packet. If any step throws, it waits 500 ms. Unless a close is in progress, it then resets the
 * client and reports the failure to the handler.
 */
package game2;

import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import lib.Connector;

public final class ConnectTask
implements Runnable {
    private final String address;
    private NetClient client;

    ConnectTask(NetClient client, String address) {
        this.client = client;
        this.address = address;
    }

    public final void run() {
        NetClient.closing = false;
        new Thread(new ConnectWatchdog()).start();
        client.connecting = true;
        Thread.currentThread().setPriority(1);
        // connected is set before the socket opens because it is the condition PacketReader loops
        // on.
        client.connected = true;
        try {
            String url = this.address;
            ConnectTask task = this;
            task.client.socket = (SocketConnection)Connector.open(url);
            NetClient.setOutput(task.client, ((OutputConnection)task.client.socket).openDataOutputStream());
            task.client.in = ((InputConnection)task.client.socket).openDataInputStream();
            // out is assigned before the queue thread starts and before writePacket runs. The
            // reader is running before -27 goes out, so the reply that carries the key is read.
            new Thread(NetClient.getQueue(task.client)).start();
            task.client.readThread = new Thread(new PacketReader(task.client));
            task.client.readThread.start();
            // PacketReader compares against this time to choose between onDisconnected and
            // onConnectionFail.
            task.client.lastActivity = System.currentTimeMillis();
            NetClient.writePacketOf(task.client, new Packet((byte)-27));
            task.client.connecting = false;
            client.handler.onConnectOK();
        }
        catch (Exception e) {
            try {
                Thread.sleep(500L);
            }
            catch (InterruptedException interruptedException) {
            }
            // If NetClient.closing was set during the attempt, the failure is dropped silently.
            if (NetClient.closing) {
                return;
            }
            if (client.handler != null) {
                client.disconnect();
                client.handler.onConnectionFail();
            }
        }
    }
}
