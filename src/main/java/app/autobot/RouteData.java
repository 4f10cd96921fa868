/*
 * A route given as a point count plus its tile positions.
 */
package app.autobot;

public final class RouteData
{
	public int count;
	public TilePosition[] points;
}
