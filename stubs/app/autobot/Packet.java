// Stand-in for the game client of slot h: one message to the game server, as its outgoing hook sees it.
package app.autobot;

public class Packet {
	public byte type;

	public Packet(byte type) {
		this.type = type;
	}
}
