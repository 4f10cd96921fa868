// Stand-in for the game client of slot h: an item on the ground (the client's name for it).
package app.autobot;

public class Monster {
	public static class Info {
		public boolean flagged = true;
		public int modelId;
		public int spriteId;
		public int category;
	}

	public static class Item {
		public int templateId;
		public int quantity;
	}

	public int uid;
	public int x;
	public int y;
	public boolean skipped;
	public Info info = new Info();
	public Item item = new Item();
}
