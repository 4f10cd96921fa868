package game2;

public final class Delay {
    // game speed set by "td<N>"
    public static long ms;
    // my position when the client last sent it
    public static int savedX;
    public static int savedY;
    // the spot that "bv" saves and "i" goes back to
    public static int spotX;
    public static int spotY;

    public static void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
        }
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
