/*
 * Holds a TileInfo array whose length is fixed by the id: 8, 18, 10 or 2 for ids 0 to 3.
 */
package app.autobot;

public final class TileGrid {
    public TileInfo[] tiles;

    /**
     * Any other id leaves tiles null; every slot also starts out null.
     */
    public TileGrid(int id) {
        if (id == 0) {
            this.tiles = new TileInfo[8];
        }
        if (id == 1) {
            this.tiles = new TileInfo[18];
        }
        if (id == 2) {
            this.tiles = new TileInfo[10];
        }
        if (id == 3) {
            this.tiles = new TileInfo[2];
        }
    }
}
