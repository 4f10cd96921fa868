/*
 * Holds a packet header's flag byte, payload length and type.
 */
package app.autobot;

public final class PacketHeader
{
	public byte flag;
	public int payloadLength;
	public byte type;
}
