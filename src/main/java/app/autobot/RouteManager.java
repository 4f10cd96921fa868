package app.autobot;

import java.util.Vector;

public final class RouteManager {
  // the route points, added with "af" and cleared with "rg"
  public static Vector points = new Vector();
  
  public static void addPoint(int x, int y)
  {
    points.addElement(new Location(x, y));
  }
  
  public static void clear()
  {
    points.removeAllElements();
  }
}
