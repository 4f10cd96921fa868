package game2;

import java.util.Vector;

public final class Pause {
    // the route points, added with "af" and cleared with "rg"
    public static Vector entries = new Vector();
    private static int next;

    public static void add(int x, int y) {
        entries.addElement(new AppScreens(x, y, Codes.currentMap));
    }

    public static void clear() {
        entries.removeAllElements();
        next = 0;
    }

    // walks on to the next route point
    public static void pause() {
        if (entries.size() > 0) {
            if (next >= entries.size()) {
                next = 0;
            }
            AppScreens point = (AppScreens) entries.elementAt(next++);
            GameUtil.moveTo(point.x, point.y);
        }
    }
}
