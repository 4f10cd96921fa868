/*
 * Sizes an empty slot array by type: 8, 18, 10 or 2 slots. Any other type leaves slots null.
 */
package game2;

public final class Layout {
	public Slot[] slots;

	public Layout(int type) {
		if (type == 0) {
			slots = new Slot[8];
		}
		if (type == 1) {
			slots = new Slot[18];
		}
		if (type == 2) {
			slots = new Slot[10];
		}
		if (type == 3) {
			slots = new Slot[2];
		}
	}
}
