/*
 * Holds the single game connection: socket streams, connection flags, traffic counters and the
 * state of an XOR stream cipher. connect resets that state and hands a ConnectTask to a new
 * thread. send queues packets on a MessageSender, and writePacket frames and writes them.
 * PacketReader reads on its own thread and reaches the private state through the static accessors
 * here. The key it installs switches both directions to encryption, and closeStreams clears the
 * key and closes the streams.
 */
package game2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class NetClient
implements Session {
    protected static NetClient instance;
    private DataOutputStream out;
    public DataInputStream in;
    public ConnectionListener handler;
    public SocketConnection socket;
    public boolean connected;
    public boolean connecting;
    private final MessageSender queue = new MessageSender(this);
    public Thread connectThread;
    public Thread readThread;
    public int bytesSent;
    public int bytesReceived;
    /**
     * Set by PacketReader once the key arrives. From then on, header and payload bytes in both
     * directions pass through the cipher.
     */
    boolean encrypted;
    public byte[] cipherKey = null;
    /**
     * Separate key positions for each direction. Each must advance exactly once per byte sent or
     * received to stay in step with the other side.
     */
    private byte readKeyIndex;
    private byte writeKeyIndex;
    long lastActivity;
    public String statsText = "";
    public static boolean closing;
    private MonsterList pending;

    public static NetClient getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setHandler(ConnectionListener handler) {
        this.handler = handler;
    }

    /**
     * Ignored while a connection exists or is being made. Otherwise the cipher state and socket
     * are reset, so the new session starts unencrypted at key position 0.
     */
    public final void connect(String url) {
        System.out.println(new StringBuffer().append("connect to ").append(url).toString());
        if (this.connected || this.connecting) {
            return;
        }
        this.encrypted = false;
        this.readKeyIndex = 0;
        this.writeKeyIndex = 0;
        this.socket = null;
        this.connectThread = new Thread(new ConnectTask(this, url));
        ConnectStarter.start();
    }

    public final void send(Packet packet) {
        this.queue.enqueue(packet);
    }

    /**
     * synchronized so that two packets cannot interleave their bytes or their key positions. The
     * frame is the command byte, two length bytes, then the payload.
     */
    private synchronized void writePacket(Packet packet) {
        PacketHandler.handleEvent(packet);
        byte[] msgData = packet.getData();
        try {
            if (this.encrypted) {
                byte messageId = this.encryptByte(packet.command);
                this.out.writeByte(messageId);
            } else {
                this.out.writeByte(packet.command);
            }
            if (msgData != null) {
                int length = msgData.length;
                // Command -31 and any unencrypted packet get a plain big-endian writeShort.
                // Otherwise the high and then the low length byte each pass through the cipher.
                if (packet.command == -31 || !this.encrypted) {
                    this.out.writeShort(length);
                } else {
                    this.out.writeByte(this.encryptByte((byte)(length >> 8)));
                    this.out.writeByte(this.encryptByte((byte)length));
                }
                // The payload array is overwritten in place with its encrypted bytes before it is
                // written.
                if (this.encrypted) {
                    for (int i = 0; i < msgData.length; ++i) {
                        msgData[i] = this.encryptByte(msgData[i]);
                    }
                }
                this.out.write(msgData);
                this.bytesSent += 5 + msgData.length;
            } else {
                // With no payload, a plain zero length is written without the cipher, so the write
                // position does not move.
                this.out.writeShort(0);
                this.bytesSent += 5;
            }
            this.out.flush();
        }
        catch (IOException e) {
        }
    }

    // xor with the session key, advancing the write position
    private byte encryptByte(byte b) {
        // With a 3-byte key, positions run 0, 1, 2, and then 3 wraps to 0, so the fourth byte
        // reuses key[0].
        byte result = (byte)((b & 0xFF) ^ (this.cipherKey[this.writeKeyIndex++] & 0xFF));
        if (this.writeKeyIndex >= this.cipherKey.length) {
            this.writeKeyIndex = (byte)(this.writeKeyIndex % this.cipherKey.length);
        }
        return result;
    }

    public final void disconnect() {
        this.closeStreams();
    }

    /**
     * PacketReader also calls this through closeStreamsOf. The key and both positions are cleared
     * first; encrypted itself is reset in connect. Socket, output and input are closed in that
     * order, and an IOException from one close skips the closes after it.
     */
    private void closeStreams() {
        this.cipherKey = null;
        this.readKeyIndex = 0;
        this.writeKeyIndex = 0;
        try {
            this.connected = false;
            this.connecting = false;
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            if (this.out != null) {
                this.out.close();
                this.out = null;
            }
            if (this.in != null) {
                this.in.close();
                this.in = null;
            }
            this.readThread = null;
            System.gc();
            return;
        }
        catch (IOException ex) {
            return;
        }
    }

    static void setOutput(NetClient client, DataOutputStream output) {
        client.out = output;
    }

    static MessageSender getQueue(NetClient client) {
        return client.queue;
    }

    static void writePacketOf(NetClient client, Packet packet) {
        client.writePacket(packet);
    }

    static void setPending(NetClient client, MonsterList list) {
        client.pending = list;
    }

    static MonsterList getPending(NetClient client) {
        return client.pending;
    }

    static void closeStreamsOf(NetClient client) {
        client.closeStreams();
    }

    // xor with the session key, advancing the read position
    static byte decryptByte(NetClient client, byte b) {
        byte result = (byte)((b & 0xFF) ^ (client.cipherKey[client.readKeyIndex++] & 0xFF));
        if (client.readKeyIndex >= client.cipherKey.length) {
            client.readKeyIndex = (byte)(client.readKeyIndex % client.cipherKey.length);
        }
        return result;
    }

    public static void cinitclone() {
        // Runs at class initialisation and replaces the shared instance on every call; clears
        // drops it.
        instance = new NetClient();
    }

    public static void clears() {
        instance = null;
        closing = false;
    }

    static {
        Static.regClass(19);
        NetClient.cinitclone();
    }
}
