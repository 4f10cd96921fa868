package app.autobot;

// a point on a map: x, y and a third value (a map, a zone or a target count)
public final class MapPoint {
  public int x;
  public int y;
  public int mapId;
  
  public MapPoint(int x, int y, int mapId)
  {
    this.x = x;
    this.y = y;
    this.mapId = mapId;
  }
}
