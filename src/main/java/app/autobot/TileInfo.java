package app.autobot;

/**
 * Plain record of one tile's id, type and flag bytes.
 */
public final class TileInfo {
   public short tileId;
   public byte tileType;
   public byte tileFlag;
}
