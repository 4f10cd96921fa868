package game2;

// a point: x, y and a third value (a zone, a map id or a target count)
public final class AppScreens {
    public int x;
    public int y;
    public int z;

    public AppScreens(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
