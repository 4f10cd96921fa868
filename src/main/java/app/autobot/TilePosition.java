/*
 * Tile coordinate triple; ItemSlot.getValue reads its tileZ.
 */
package app.autobot;

public final class TilePosition
{
	public int tileX;
	public int tileY;
	public int tileZ;
}
