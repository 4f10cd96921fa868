package app.autobot;

/**
 * Plain record of one tile: its image and the two offset bytes.
 */
public final class TileInfo {
   public short image;
   public byte offsetX;
   public byte offsetY;
}
