package game2;

/**
 * count is a byte, so it holds -128 to 127.
 */
public final class Slot {
	public short id;
	public byte type;
	public byte count;

}
