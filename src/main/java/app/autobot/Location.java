/*
 * Mutable pair of map and target coordinates plus status and range, all zero unless given.
 */
package app.autobot;

public final class Location {
   public int mapX;
   public int mapY;
   public int targetX;
   public int targetY;
   public int status = 0;
   public int range;

   public Location() {
      this.mapX = this.mapY = 0;
   }

   public Location(int x, int y) {
      this.mapX = x;
      this.mapY = y;
   }
}
