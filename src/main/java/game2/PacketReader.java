/*
 * Reads packets from a NetClient's input stream on its own thread until the connected flag drops
 * or a read throws. A packet is a command byte and a two-byte length, or an extended header with a
 * four-byte length, followed by the payload; all of it is decrypted once the session is encrypted.
 * Packet -27 installs the cipher key, and every other packet goes to the handler. If the loop ends
 * while the client is still marked connected, it reports the loss and closes the client's streams.
 */
package game2;

import java.io.IOException;

public final class PacketReader
implements Runnable {
    private NetClient connection;

    PacketReader(NetClient connection) {
        this.connection = connection;
    }

    public final void run() {
        try {
            Packet message;
            while (this.connection.isConnected()) {
                byte[] data;
                int len;
                byte b2;
                byte b1;
                // Header bytes are decrypted in the order they arrive, because each decryptByte
                // call advances the read key position.
                byte msgType = this.connection.in.readByte();
                if (this.connection.encrypted) {
                    msgType = NetClient.decryptByte(this.connection, msgType);
                }
                if (msgType == -32) {
                    // extended header: real command followed by a four byte length
                    msgType = this.connection.in.readByte();
                    if (this.connection.encrypted) {
                        msgType = NetClient.decryptByte(this.connection, msgType);
                    }
                    if (this.connection.encrypted) {
                        b1 = NetClient.decryptByte(this.connection, this.connection.in.readByte());
                        b2 = NetClient.decryptByte(this.connection, this.connection.in.readByte());
                        byte b3 = NetClient.decryptByte(this.connection, this.connection.in.readByte());
                        len = (b1 & 0xFF) << 24 | (b2 & 0xFF) << 16 | (b3 & 0xFF) << 8 | NetClient.decryptByte(this.connection, this.connection.in.readByte()) & 0xFF;
                    } else {
                        // Unencrypted extended lengths are read as a big-endian int; the encrypted
                        // path builds the same value from four decrypted bytes.
                        len = this.connection.in.readInt();
                    }
                } else if (this.connection.encrypted) {
                    b1 = NetClient.decryptByte(this.connection, this.connection.in.readByte());
                    b2 = NetClient.decryptByte(this.connection, this.connection.in.readByte());
                    len = (b1 & 0xFF) << 8 | b2 & 0xFF;
                } else {
                    len = this.connection.in.readUnsignedShort();
                }
                // A negative four-byte length ends the loop through the outer catch.
                if (len < 0) {
                    throw new IOException();
                }
                // the buffer grows with the bytes that actually arrive
                data = new byte[Math.min(len, 65535)];
                int bytesRead = 0;
                int readSoFar = 0;
                this.connection.bytesReceived += 5;
                // When the buffer is full it doubles, or jumps straight to len if doubling would
                // reach it. For example, len 200000 grows 65535, 131070, 200000, and len 100000
                // goes 65535, then 100000.
                while (bytesRead != -1 && readSoFar < len) {
                    if (readSoFar == data.length) {
                        byte[] grown = new byte[len - data.length > data.length ? data.length * 2 : len];
                        System.arraycopy(data, 0, grown, 0, readSoFar);
                        data = grown;
                    }
                    bytesRead = this.connection.in.read(data, readSoFar, data.length - readSoFar);
                    // A read of 0 retries; -1 at end of stream ends the loop with the bytes that
                    // did arrive.
                    if (bytesRead <= 0) continue;
                    readSoFar += bytesRead;
                    this.connection.bytesReceived += bytesRead;
                    int total = NetClient.getInstance().bytesReceived + NetClient.getInstance().bytesSent;
                    // Total traffic of the shared instance in KB with a rough tenth: 2560 bytes
                    // gives 2 and 512/102 = 5, so "2.5Kb".
                    this.connection.statsText = new StringBuffer().append(total / 1024).append(".").append(total % 1024 / 102).append("Kb").toString();
                }
                if (this.connection.encrypted) {
                    for (int i = 0; i < data.length; ++i) {
                        data[i] = NetClient.decryptByte(this.connection, data[i]);
                    }
                }
                message = new Packet(msgType, data);
                // Exceptions from installing the key or from the handler are printed, and reading
                // goes on.
                try {
                    if (message.command == -27) {
                        this.readKeyBytes(message);
                        continue;
                    }
                    this.connection.handler.onMessage(message);
                    continue;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    continue;
                }
            }
        }
        catch (Exception ex) {
            // the stream was closed or broke
        }
        // Acts only if nothing else marked the client disconnected first. A loss more than 500 ms
        // after lastActivity is reported as a disconnect, and an earlier one as a failed connect.
        if (this.connection.connected) {
            if (this.connection.handler != null) {
                if (System.currentTimeMillis() - this.connection.lastActivity > 500) {
                    this.connection.handler.onDisconnected();
                } else {
                    this.connection.handler.onConnectionFail();
                }
            }
            if (this.connection.socket != null) {
                NetClient.closeStreamsOf(this.connection);
            }
        }
    }

    // message -27 carries the session key; each byte is chained to the previous one by xor
    private void readKeyBytes(Packet message) throws IOException {
        // The first payload byte is the key length. For example, received bytes 1, 2, 4 become 1,
        // 3, 7, because each byte is XORed with the already-updated byte before it. encrypted is
        // set last, so the key packet itself was read in plain form.
        byte keyLength = message.reader().readByte();
        this.connection.cipherKey = new byte[keyLength];
        for (int j = 0; j < keyLength; ++j) {
            this.connection.cipherKey[j] = message.reader().readByte();
        }
        for (int j = 0; j < this.connection.cipherKey.length - 1; ++j) {
            this.connection.cipherKey[j + 1] ^= this.connection.cipherKey[j];
        }
        this.connection.encrypted = true;
    }
}
