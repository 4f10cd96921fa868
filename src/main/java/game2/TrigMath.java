/*
 * Integer trigonometry on whole degrees, in fixed point with 10 fraction bits, plus random,
 * distance, clip and string-split helpers. sin() reads the hard-coded table directly, while cos()
 * and atan2() need the tables that buildTables() derives and so must be called after it. Angles
 * must lie in -360..719, the range that one wrap in normalizeAngle() covers.
 */
package game2;

import game2.main.GameClient;

import java.util.Random;

public final class TrigMath {
	private static short[] sinTable;
	private static short[] cosTable;
	private static int[] tanTable;
	private static Random random;

	static {
		Static.regClass(36);
		cinitclone();
	}

	public static void cinitclone() {
		// 91 entries for 0..90 degrees; the last is 1024, matching the >> 10 in scaledSin and
		// scaledCos.
		sinTable = new short[] {

				0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968,
				974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024 };
		random = new Random();
	}

	/**
	 * The cosine at i is the sine at 90-i. tan(90) has a zero cosine, so it is stored as
	 * Integer.MAX_VALUE. At 45 degrees both entries are 724, so tanTable[45] = 1024.
	 */
	public static void buildTables() {
		cosTable = new short[91];
		tanTable = new int[91];
		for (int i = 0; i <= 90; ++i) {
			TrigMath.cosTable[i] = TrigMath.sinTable[90 - i];
			if (TrigMath.cosTable[i] == 0) {
				TrigMath.tanTable[i] = Integer.MAX_VALUE;
			} else {
				TrigMath.tanTable[i] = (TrigMath.sinTable[i] << 10) / TrigMath.cosTable[i];
			}
		}
	}

	/**
	 * Folds every quadrant onto the first, for example 200 degrees gives -sinTable[20].
	 */
	public static final int sin(int angle) {
		angle = normalizeAngle(angle);
		if (angle >= 0 && angle < 90) {
			return TrigMath.sinTable[angle];
		}
		if (angle >= 90 && angle < 180) {
			return TrigMath.sinTable[180 - angle];
		}
		if (angle >= 180 && angle < 270) {
			return -TrigMath.sinTable[angle - 180];
		}
		return -TrigMath.sinTable[360 - angle];
	}

	public static final int cos(int angle) {
		angle = normalizeAngle(angle);
		if (angle >= 0 && angle < 90) {
			return TrigMath.cosTable[angle];
		}
		if (angle >= 90 && angle < 180) {
			return -TrigMath.cosTable[180 - angle];
		}
		if (angle >= 180 && angle < 270) {
			return -TrigMath.cosTable[angle - 180];
		}
		return TrigMath.cosTable[360 - angle];
	}

	/**
	 * Finds the first degree whose tangent reaches |dy*1024/dx|, then adjusts by quadrant. (1,1)
	 * gives 45, (-1,1) gives 135, (-1,-1) gives 225 and (1,-1) gives 315. dx 0 gives 90 for
	 * positive dy, otherwise 270, including (0,0). dy must stay within about ±2^21 so the shift
	 * keeps its value.
	 */
	public static final int atan2(final int dx, final int dy) {
		if (dx != 0) {
			final int ratio = Math.abs((dy << 10) / dx);
			int result = 0;
			int i = 0;
			while (i <= 90) {
				if (TrigMath.tanTable[i] >= ratio) {
					result = i;
					break;
				}
				++i;
			}
			if (dy >= 0 && dx < 0) {
				result = 180 - result;
			}
			if (dy < 0 && dx < 0) {
				result += 180;
			}
			if (dy >= 0 || dx < 0) {
				return result;
			}
			return 360 - result;
		}
		if (dy > 0) {
			return 90;
		}
		return 270;
	}

	/**
	 * One wrap only: 719 becomes 359, but -361 stays negative and would index outside the table in
	 * sin().
	 */
	public static final int normalizeAngle(int angle) {
		if (angle >= 360) {
			angle -= 360;
		}
		if (angle < 0) {
			angle += 360;
		}
		return angle;
	}

	public static int scaledCos(int angle, final int length) {
		angle = normalizeAngle(angle);
		return cos(angle) * length >> 10;
	}

	public static int scaledSin(int angle, final int length) {
		angle = normalizeAngle(angle);
		return sin(angle) * length >> 10;
	}

	/**
	 * min is inclusive and max exclusive; max must exceed min or nextInt rejects the bound.
	 */
	public static int randomRange(final int min, final int max) {
		return min + TrigMath.random.nextInt(max - min);
	}

	/**
	 * Newton iteration stops once an estimate no longer falls, giving the root rounded down. For
	 * (0,0) and (3,4): 13, 7, 5, 5.
	 */
	public static int distance(final int x1, final int y1, final int x2, final int y2) {
		final int squared;
		if ((squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) <= 0) {
			return 0;
		}
		// integer square root by Newton iteration
		int root = (squared + 1) / 2;
		int previous;
		do {
			previous = root;
			root = (root + squared / root) / 2;
		}
		while (root < previous);
		return previous;
	}

	public static int randomInt(final int bound) {
		return TrigMath.random.nextInt(bound);
	}

	public static int abs(final int value) {
		if (value > 0) {
			return value;
		}
		return -value;
	}

	public static void resetClip(final GfxContext gfxContext) {
		gfxContext.translate(-gfxContext.getTranslateX(), -gfxContext.getTranslateY());
		gfxContext.setClip(0, 0, GameClient.screenWidth, GameClient.screenHeight);
	}

	/**
	 * Recurses once per separator; the deepest call sizes the array and each level fills its own
	 * index. For example, ("a,b,c", ",", 0) gives ["a","b","c"], and a trailing separator leaves a
	 * final empty string. The separator must be non-empty.
	 */
	public static String[] split(final String text, final String separator, final int index) {
		int end;
		final String[] parts;
		if ((end = text.indexOf(separator)) >= 0) {
			parts = split(text.substring(end + separator.length()), separator, index + 1);
		} else {
			parts = new String[index + 1];
			end = text.length();
		}
		parts[index] = text.substring(0, end);
		return parts;
	}
	
	/**
	 * cinitclone() restores the sine table and random source, and buildTables() rebuilds the rest.
	 */
	public static void clears() {
		sinTable = null;
		cosTable = null;
		tanTable = null;
		random = null;
	}
}
