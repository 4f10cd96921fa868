/*
 * Each call moves to the next RouteManager point, wrapping the index to zero once it passes the
 * end; an empty route does nothing.
 */
package app.autobot;

public final class Unstuck {
  private static int next;
  
  // walks on to the next route point
  public static void unstuck()
  {
    if (RouteManager.points.size() > 0)
    {
      if (next >= RouteManager.points.size())
      {
        next = 0;
      }
      Location point = (Location)RouteManager.points.elementAt(next++);
      TextUtil.moveTo(point.mapX, point.mapY);
    }
  }
}
