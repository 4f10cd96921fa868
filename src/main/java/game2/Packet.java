package game2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class Packet {
    public byte command;
    private ByteArrayOutputStream os;
    private DataOutputStream dos;
    private DataInputStream dis;
    private byte[] data;

    // an outgoing message: its body is written through writer()
    public Packet(byte command) {
        this.command = command;
        this.os = new ByteArrayOutputStream();
        this.dos = new DataOutputStream(this.os);
    }

    // an incoming message over its received body
    public Packet(byte command, byte[] data) {
        this.command = command;
        this.data = data;
        this.dis = new DataInputStream(new ByteArrayInputStream(data));
    }

    // the body: what was written so far, or what was received
    public final byte[] getData() {
        return this.os != null ? this.os.toByteArray() : this.data;
    }

    public final DataInputStream reader() {
        return this.dis;
    }

    public final DataOutputStream writer() {
        return this.dos;
    }
}
