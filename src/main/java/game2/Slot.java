package game2;

/**
 * offsetY is a byte, so it holds -128 to 127.
 */
public final class Slot {
	public short image;
	public byte offsetX;
	public byte offsetY;

}
