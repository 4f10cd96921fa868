package game2;

public final class Sprite {
    public short[] xCoords;
    public short[] yCoords;
    public byte[] flags;
}
