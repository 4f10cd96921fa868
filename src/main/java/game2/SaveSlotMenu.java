/*
 * Singleton screen showing three slots side by side, which the player picks with keys or the
 * pointer. initItems() allocates the parallel per-slot arrays, which other code fills through the
 * public fields. A null name marks an empty slot. Releasing the pointer over the row arms
 * launchDelay, and update() counts it down and calls launchSelected(). That call sends the chosen
 * name, or goes back when the slot is empty. The same launch can come from command 1000, and
 * command 1001 disconnects and reloads.
 */
package game2;

import game2.main.GameClient;

public final class SaveSlotMenu extends BaseScreen implements ScreenListener {

	/**
	 * Built once by getInstance(); the constructor reads the screen size, so the layout is fixed
	 * until clears() drops it.
	 */
	private static SaveSlotMenu instance;
	private int itemWidth;
	private int itemHeight;
	private int gap;
	private int startX;
	private int startY;
	/**
	 * -1 means no slot is highlighted; touch screens start there, key devices at 0.
	 */
	private int selectedIndex;
	/**
	 * Indexes into GameData.layouts, one per slot, giving the four sprite layers drawn in paint.
	 */
	public int[] firstItemIds;
	public int[] secondItemIds;
	public int[] thirdItemIds;
	public int[] fourthItemIds;
	public int[] itemValues;
	public String[] itemNames;
	public String[] itemDescriptions;
	public byte[] itemTypes;
	private MenuButton startCommand;
	/**
	 * Update ticks left before the pointer-armed launch fires; 0 means idle.
	 */
	private int launchDelay;

	static {
		Static.regClass(34);
		cinitclone();
	}

	public static SaveSlotMenu getInstance() {
		if (instance == null) {
			instance = new SaveSlotMenu();
		}
		return instance;
	}

	/**
	 * All eight arrays hold exactly three entries, matching the fixed three-slot loops in paint
	 * and handleInput.
	 */
	public final void initItems() {
		itemNames = new String[3];
		firstItemIds = new int[3];
		secondItemIds = new int[3];
		thirdItemIds = new int[3];
		fourthItemIds = new int[3];
		itemValues = new int[3];
		itemDescriptions = new String[3];
		itemTypes = new byte[3];
		if (GameClient.touchScreen) {
			selectedIndex = -1;
		} else {
			selectedIndex = 0;
		}
		GameData.loadItems();
		GameData.loadLayouts();
		SpriteUtil.reset();
	}

	/**
	 * startX centres three items without counting gaps. For example, width 176 without touch gives
	 * itemWidth 48, gap 7 and startX (176-144>>1)-5 = 11. Touch width 360 gives (360-222>>1)-20 =
	 * 49, and touch width 240 gives (240-222>>1)-6 = 3.
	 */
	public SaveSlotMenu() {
		itemWidth = 48;
		itemHeight = 85;
		if (GameClient.screenWidth < 160) {
			itemWidth = 32;
		}
		gap = 7;
		startX = (GameClient.screenWidth - 3 * itemWidth >> 1) - 5;
		startY = GameClient.centerY - (itemHeight >> 1) + 10;
		if (GameClient.touchScreen && GameClient.screenWidth > 200) {
			itemWidth = 74;
			gap = 25;
			itemHeight = 110;
			startX = (GameClient.screenWidth - 3 * itemWidth >> 1) - 20;
			startY = GameClient.centerY - (itemHeight >> 1);
			if (GameClient.screenWidth < 320) {
				gap = 6;
				startX = (GameClient.screenWidth - 3 * itemWidth >> 1) - 6;
			}
		}
		leftCommand = null;
		// The blank centre command shares id 1000, so it launches too.
		startCommand = new MenuButton(Texts.launchLabel, this, 1000, null);
		centerCommand = new MenuButton("", this, 1000, null);
		rightCommand = new MenuButton(Texts.backLabel, this, 1001, null);
		leftCommand = startCommand;
		// On touch screens only the back command is left; slot taps replace launch.
		if (GameClient.touchScreen) {
			centerCommand = null;
			leftCommand = null;
		}
		if (GameClient.touchScreen && GameClient.screenWidth >= 320) {
			// Giving back a non-zero x and y makes commandTriggered test its own rectangle instead
			// of the softkey bar.
			rightCommand.x = GameClient.screenWidth / 2 + 88;
			rightCommand.y = GameClient.screenHeight - 26;
		}
	}

	/**
	 * Expects selectedIndex within 0..2.
	 */
	private void launchSelected() {
		if (itemNames[selectedIndex] != null) {
			PacketSender.getInstance().send(itemNames[selectedIndex]);
			GameClient.showMessage(Texts.launchMessage);
			GameClient.quitRequested = true;
		} else {
			ScreenManager.getInstance().back();
		}
	}

	public final void handleInput() {
		// Softkeys are handled first so their presses are consumed before slot navigation.
		super.handleInput();
		if (GameClient.keysPressed[6]) {
			++selectedIndex;
			if (selectedIndex >= 3) {
				selectedIndex = 0;
			}
		}
		if (GameClient.keysPressed[4]) {
			--selectedIndex;
			if (selectedIndex < 0) {
				selectedIndex = 2;
			}
		}
		// Picks the column under the pointer. With startX 11, itemWidth 48 and gap 7, pointerX 70
		// gives (70-11)/55 = 1. The hit area includes the trailing gap, so the result is clamped
		// to 0..2.
		if (GameClient.pointerHeld && GameClient.hitTest(startX, startY, 3 * (itemWidth + gap), itemHeight)) {
			int index = (GameClient.pointerX - startX) / (itemWidth + gap);
			if (index > 2) {
				index = 2;
			}
			if (index < 0) {
				index = 0;
			}
			selectedIndex = index;
		}
		if (GameClient.pointerReleased) {
			if (GameClient.hitTest(startX, startY, 3 * (itemWidth + gap), itemHeight)) {
				// After this the launch runs on the fifth later update, as update() decrements 5
				// down to 0.
				launchDelay = 5;
			} else {
				// A release outside the row clears the highlight, which also stops a pending
				// launch from firing.
				selectedIndex = -1;
			}
		}
		// Clears all input each frame so nothing carries into the next one.
		GameClient.resetKeys();
		GameClient.resetPointer();
	}

	public final void update() {
		// Counts idle frames, wrapping back to 100 once past screenWidth*3+100; with width 240
		// that is past 820.
		if (++GameData.idleTime > GameClient.screenWidth * 3 + 100) {
			GameData.idleTime = 100;
		}
		if (launchDelay > 0) {
			--launchDelay;
			if (launchDelay == 0 && selectedIndex >= 0) {
				launchSelected();
			}
		}
	}

	public final void enter() {
		// super.enter() comes last, so the previous screen's leave() runs after this cleanup.
		Codes.reset();
		System.out.println("Load data size: " + NetClient.getInstance().statsText);
		System.gc();
		super.enter();
	}

	@Override
	public final void paint(GfxContext gfx) {
		GameClient.paintBackground(gfx);
		for (int i = 0; i < 3; ++i) {
			if (selectedIndex == i) {
				// The selection highlight is drawn before the frame so the frame stays on top.
				Renderer.drawSelected(startX + i * (itemWidth + gap), startY, itemWidth, itemHeight, gfx);
			} else {
				Renderer.drawUnselected(startX + i * (itemWidth + gap), startY, itemWidth, itemHeight, gfx);
			}
			Renderer.drawFrame(startX + i * (itemWidth + gap), startY, itemWidth, itemHeight, gfx);
		}
		for (int i = 0; i < 3; ++i) {
			if (itemNames[i] != null) {
				// Only the first layer is checked; if its slots are missing, fewer than 8, or any
				// slot is null or has an unready image, Player.pickLayout supplies one by item
				// type.
				Layout layout = GameData.layouts[this.firstItemIds[i]];
				Layout layout2 = GameData.layouts[this.secondItemIds[i]];
				Layout layout3 = GameData.layouts[this.thirdItemIds[i]];
				Layout layout4 = GameData.layouts[this.fourthItemIds[i]];
				if (layout.slots == null || layout.slots.length < 8) {
					Player.reset();
					layout = Player.pickLayout(this.itemTypes[i]);
				} else {
					for (int j = 0; j < layout.slots.length; ++j) {
						if (layout.slots[j] == null || !SpriteUtil.isReady(layout.slots[j].image)) {
							Player.reset();
							layout = Player.pickLayout(this.itemTypes[i]);
							break;
						}
					}
				}
				// Each Player.slotOffsets[0][k] row gives a slot index, an x offset added and a y
				// offset subtracted; layer 4 is drawn first, so it sits beneath layers 1 to 3.
				int centerX = startX + i * (itemWidth + gap) + itemWidth / 2;
				if (!GameClient.touchScreen) {
					final int y = startY + itemHeight / 2 + 16;
					SpriteUtil.drawSprite(gfx, layout4.slots[Player.slotOffsets[0][3][0]].image, centerX + Player.slotOffsets[0][3][1] + layout4.slots[Player.slotOffsets[0][3][0]].offsetX, y - Player.slotOffsets[0][3][2] + layout4.slots[Player.slotOffsets[0][3][0]].offsetY, 0, 0);
					SpriteUtil.drawSprite(gfx, layout.slots[Player.slotOffsets[0][0][0]].image, centerX + Player.slotOffsets[0][0][1] + layout.slots[Player.slotOffsets[0][0][0]].offsetX, y - Player.slotOffsets[0][0][2] + layout.slots[Player.slotOffsets[0][0][0]].offsetY, 0, 0);
					SpriteUtil.drawSprite(gfx, layout2.slots[Player.slotOffsets[0][1][0]].image, centerX + Player.slotOffsets[0][1][1] + layout2.slots[Player.slotOffsets[0][1][0]].offsetX, y - Player.slotOffsets[0][1][2] + layout2.slots[Player.slotOffsets[0][1][0]].offsetY, 0, 0);
					SpriteUtil.drawSprite(gfx, layout3.slots[Player.slotOffsets[0][2][0]].image, centerX + Player.slotOffsets[0][2][1] + layout3.slots[Player.slotOffsets[0][2][0]].offsetX, y - Player.slotOffsets[0][2][2] + layout3.slots[Player.slotOffsets[0][2][0]].offsetY, 0, 0);
					if (selectedIndex == i) {
						// On key devices only the selected slot's details are drawn, centred on
						// screen above the row.
						FontSet.menuFont.drawString(gfx, Texts.labels[0] + ": " + itemNames[i], GameClient.centerX, startY - 45, 2);
						FontSet.smallFont.drawString(gfx, Texts.labels[1] + ": " + itemValues[i], GameClient.centerX, startY - 28, 2, FontSet.textColor);
						FontSet.smallFont.drawString(gfx, itemDescriptions[i], GameClient.centerX, startY - 16, 2, FontSet.textColor);
					}
				} else {
					final int y = startY + itemHeight / 2 - 5;
					SpriteUtil.drawSprite(gfx, layout4.slots[Player.slotOffsets[0][3][0]].image, centerX + Player.slotOffsets[0][3][1] + layout4.slots[Player.slotOffsets[0][3][0]].offsetX, y - Player.slotOffsets[0][3][2] + layout4.slots[Player.slotOffsets[0][3][0]].offsetY, 0, 0);
					SpriteUtil.drawSprite(gfx, layout.slots[Player.slotOffsets[0][0][0]].image, centerX + Player.slotOffsets[0][0][1] + layout.slots[Player.slotOffsets[0][0][0]].offsetX, y - Player.slotOffsets[0][0][2] + layout.slots[Player.slotOffsets[0][0][0]].offsetY, 0, 0);
					SpriteUtil.drawSprite(gfx, layout2.slots[Player.slotOffsets[0][1][0]].image, centerX + Player.slotOffsets[0][1][1] + layout2.slots[Player.slotOffsets[0][1][0]].offsetX, y - Player.slotOffsets[0][1][2] + layout2.slots[Player.slotOffsets[0][1][0]].offsetY, 0, 0);
					SpriteUtil.drawSprite(gfx, layout3.slots[Player.slotOffsets[0][2][0]].image, centerX + Player.slotOffsets[0][2][1] + layout3.slots[Player.slotOffsets[0][2][0]].offsetX, y - Player.slotOffsets[0][2][2] + layout3.slots[Player.slotOffsets[0][2][0]].offsetY, 0, 0);
					FontSet.menuFont.drawString(gfx, itemNames[i], centerX, startY + itemHeight / 2 + 5, 2);
					FontSet.smallFont.drawString(gfx, Texts.labels[1] + ": " + itemValues[i], centerX, startY + itemHeight / 2 + 22, 2);
					// Narrow touch screens omit the description.
					if (GameClient.screenWidth > 200) {
						FontSet.smallFont.drawString(gfx, itemDescriptions[i], centerX, startY + itemHeight / 2 + 34, 2);
					}
				}
			}
		}
		super.paint(gfx);
	}

	@Override
	public final void onCommand(int command_id, Object command_data) {
		switch (command_id) {
			case 1000: {
				launchSelected();
				break;
			}
			case 1001: {
				// Any other id is ignored.
				NetClient.getInstance().disconnect();
				GameClient.gameLoader.load();
				break;
			}
		}
	}

	public static void cinitclone() {
	}

	public static void clears() {
		instance = null;
	}
}
