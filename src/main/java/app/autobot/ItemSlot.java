/*
 * Links an actor, a ground item and a route. getValue reads tileZ from the route point at index.
 */
package app.autobot;

public final class ItemSlot
{
	public Actor actor;
	public GroundItem itemInfo;
	public RouteData pathData;
	public int index;
	public boolean selected;

	public final int getValue()
	{
		TilePosition step = this.pathData.points[this.index];
		return step.tileZ;
	}
}
