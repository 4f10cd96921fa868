/*
 * Holds raw frame bytes together with short arrays of frame indices and offsets.
 */
package app.autobot;

public final class SpriteData
{
	public byte[] frameData;
	public short[] frameIndices;
	public short[] frameOffsets;
}
