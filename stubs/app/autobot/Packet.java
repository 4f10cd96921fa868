// Stand-in for the game client of slot h: one message to or from the game server.
package app.autobot;

public class Packet {
	public byte type;
	public byte[] body;

	public Packet(byte type, byte[] body) {
		this.type = type;
		this.body = body;
	}
}
