/*
 * Integer trigonometry in whole degrees with 1024 as 1.0, using a 0..90 degree sine table mirrored
 * into the other quadrants. Small helpers cover random numbers, distance, clip reset and string
 * splitting. The static block fills the sine table and Random. initTables must then derive the
 * cosine and tangent tables before cos, scaledCos or atan2 are used.
 */
package app.autobot;

import java.util.Random;

// Trigonometry & math utility tables
// Provides sin/cos lookups, atan2, random numbers, and string splitting
public final class Trig
{

  private static short sineTable[];
  private static short cosTable[];
  /**
   * Tangent per degree times 1024; at 90 the cosine is 0, so it holds Integer.MAX_VALUE.
   */
  private static int tangentTable[];
  private static Random random;

  public static void cinitclone () {
    sineTable = (new short[] {
      0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 
      178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 
      350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 
      512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 
      658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 
      784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 
      887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 
      962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 
      1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 
      1024
    });
    random = new Random();
  }

  public static void initTables () {
    cosTable = new short[91];
    tangentTable = new int[91];
    for (int i = 0; i <= 90; i++) {
      cosTable[i] = sineTable[90 - i];
      if (cosTable[i] == 0) {
        tangentTable[i] = 0x7fffffff;
      } else {
        // e.g. 45 degrees: (724 << 10) / 724 = 1024.
        tangentTable[i] = (sineTable[i] << 10) / cosTable[i];
      }
    }
  }

  /**
   * e.g. sin(210) = -sineTable[30] = -512.
   */
  public static final int sin (int angle) {
    int normalized = normalizeAngle(angle);
    if (normalized >= 0 && normalized < 90) {
      return sineTable[normalized];
    }
    if (normalized >= 90 && normalized < 180) {
      return sineTable[180 - normalized];
    }
    if (normalized >= 180 && normalized < 270) {
      return -sineTable[normalized - 180];
    } else {
      return -sineTable[360 - normalized];
    }
  }

  /**
   * e.g. cos(120) = -cosTable[60] = -sineTable[30] = -512.
   */
  public static final int cos (int angle) {
    int normalized = normalizeAngle(angle);
    if (normalized >= 0 && normalized < 90) {
      return cosTable[normalized];
    }
    if (normalized >= 90 && normalized < 180) {
      return -cosTable[180 - normalized];
    }
    if (normalized >= 180 && normalized < 270) {
      return -cosTable[normalized - 180];
    } else {
      return cosTable[360 - normalized];
    }
  }

  /**
   * Takes dx first and returns 0..359. The first degree whose tangent reaches |dy| * 1024 / dx is
   * chosen; the MAX_VALUE at 90 ensures one always does. The signs then pick the quadrant: dx =
   * -10, dy = 10 gives ratio 1024, index 45, result 135. When dx is 0, positive dy gives 90 and
   * anything else, including 0, gives 270.
   */
  public static final int atan2 (int dx, int dy) {
    int angle;
    if (dx != 0) {
      int index = 0;
      int ratio = Math.abs((dy << 10) / dx);
      for (int candidate = 0; candidate <= 90; candidate++) {
        if (tangentTable[candidate] >= ratio) {
          index = candidate;
          break;
        }
      }

      angle = index;
      if (dy >= 0 && dx < 0) {
        angle = 180 - angle;
      }
      if (dy < 0 && dx < 0) {
        angle += 180;
      }
      if (dy < 0 && dx >= 0) {
        angle = 360 - angle;
      }
    } else {
      angle = dy <= 0 ? 270 : 90;
    }
    return angle;
  }

  /**
   * One add or subtract, so inputs from -360 to 719 land in 0..359; e.g. 450 becomes 90 and -30
   * becomes 330.
   */
  public static final int normalizeAngle (int angle) {
    if (angle >= 360) {
      angle -= 360;
    }
    if (angle < 0) {
      angle += 360;
    }
    return angle;
  }

  public static int scaledCos (int angle, int length) {
    int normalized = normalizeAngle(angle);
    // e.g. scaledCos(60, 100) = (512 * 100) >> 10 = 50.
    return (cos(normalized) * length) >> 10;
  }

  public static int scaledSin (int angle, int length) {
    int normalized = normalizeAngle(angle);
    return (sin(normalized) * length) >> 10;
  }

  public static int randomRange (int min, int max) {
    // min is inclusive and max exclusive; Random.nextInt throws unless max > min.
    return min + random.nextInt(max - min);
  }

  public static int distance (int x1, int y1, int x2, int y2) {
    int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    if (squared <= 0) {
      return 0;
    }
    // Integer square root by Newton iteration
    int estimate = (squared + 1) / 2;
    int previous;
    // Stops once an estimate no longer falls. Example: (0,0) to (3,4) gives 25, then estimates 13,
    // 7, 5, 5, returning 5.
    do {
      previous = estimate;
      estimate = (estimate + squared / estimate) / 2;
    } while (estimate < previous);
    return previous;
  }

  public static int randomInt (int bound) {
    return random.nextInt(bound);
  }

  public static int abs (int value) {
    return value > 0 ? value : -value;
  }

  public static void resetClip (Graphics g) {
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.setClip(0, 0, main.game.screenWidth, main.game.screenHeight);
  }

  /**
   * Recurses once per separator, so the deepest call knows the part count and allocates the array,
   * and each level fills its own slot on return. "a,b,c" split on "," from index 0 gives
   * {"a","b","c"}. Text without the separator gives one element, and a trailing separator adds an
   * empty last part.
   */
  public static String[] splitString (String text, String separator, int index) {
    int position = text.indexOf(separator);
    String parts[];
    if (position >= 0) {
      parts = splitString(text.substring(position + separator.length()), separator, index + 1);
    } else {
      parts = new String[index + 1];
      position = text.length();
    }
    parts[index] = text.substring(0, position);
    return parts;
  }

  /**
   * cinitclone and initTables must run again before any lookup.
   */
  public static void clears () {
    sineTable = null;
    cosTable = null;
    tangentTable = null;
    random = null;
  }

  static {
    Static.regClass(36);
    cinitclone();
  }
}
