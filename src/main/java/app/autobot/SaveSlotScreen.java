/*
 * Shows three save slots as boxes, each with a four-part figure and its name, score and details,
 * and loads the one chosen. getInstance returns one shared instance, and initSlots must run before
 * paint to create the per-slot arrays. Keys cycle the selection. A tap selects a column, and
 * releasing inside the row starts a countdown in update that then calls loadSelected. A filled
 * slot is requested by name through PacketSender while a loading message shows; an empty slot
 * starts the Transition, and the back button disconnects and quits.
 */
package app.autobot;

public final class SaveSlotScreen extends BaseScreen implements Updatable
{
  private static SaveSlotScreen instance;
  private int itemWidth = 48;
  private int itemHeight = 85;
  /**
   * Pixel layout set by the constructor from screen size and touch support.
   */
  private int itemGap, firstItemX, itemY;
  /**
   * Slot 0..2, or -1 for none; touch screens start at -1.
   */
  private int selectedIndex;
  public int slotIconA[];
  public int slotIconB[];
  public int slotIconC[];
  public int slotIconD[];
  public int slotScores[];
  public String slotNames[];
  public String slotDetails[];
  public byte slotVariants[];
  private Button actionButton;
  /**
   * Frames left before a tapped slot is loaded; 0 means no pending load.
   */
  private int confirmTimer;

  static {
    Static.regClass(34);
    cinitclone();
  }

  public static SaveSlotScreen getInstance () {
    if (instance == null) {
      instance = new SaveSlotScreen();
    }
    return instance;
  }

  /**
   * Every array holds one entry per slot. A null name marks an empty slot, which paint leaves
   * blank and loadSelected turns into a Transition.
   */
  public final void initSlots () {
    slotNames = new String[3];
    slotIconA = new int[3];
    slotIconB = new int[3];
    slotIconC = new int[3];
    slotIconD = new int[3];
    slotScores = new int[3];
    slotDetails = new String[3];
    slotVariants = new byte[3];

    if (main.game.touchScreen) {
      selectedIndex = -1;
    } else {
      selectedIndex = 0;
    }
    GameData.prepareSlots();
    GameData.loadTileGrids();
    ImageUtil.clearCache();
  }

  /**
   * Example: a 240 px touch screen gets 74 px items and the 6 px gap, so firstItemX = ((240 - 222)
   * >> 1) - 6 = 3 and the boxes sit at 3, 83 and 163. Without touch, 48 px items give ((240 - 144)
   * >> 1) - 5 = 43.
   */
  public SaveSlotScreen () {
    if (main.game.screenWidth < 160) {
      itemWidth = 32;
    }
    itemGap = 7;
    firstItemX = (main.game.screenWidth - 3 * itemWidth >> 1) - 5;
    itemY = main.game.centerY - (itemHeight >> 1) + 10;
    if (main.game.touchScreen && main.game.screenWidth > 200) {
      itemWidth = 74;
      itemGap = 25;
      itemHeight = 110;
      firstItemX = (main.game.screenWidth - 3 * itemWidth >> 1) - 20;
      itemY = main.game.centerY - (itemHeight >> 1);
      if (main.game.screenWidth < 320) {
        itemGap = 6;
        firstItemX = (main.game.screenWidth - 3 * itemWidth >> 1) - 6;
      }
    }
    centerButton = null;
    // Both the select button and the unlabeled left button send event 1000. Touch screens drop
    // them and keep only back, which at widths of 320 or more gets its own position, so
    // isSoftKeyPressed hit-tests it there.
    actionButton = new Button(Strings.selectLabel, this, 1000, null);
    super.leftButton = new Button("", this, 1000, null);
    super.rightButton = new Button(Strings.backLabel, this, 1001, null);
    centerButton = actionButton;
    if (main.game.touchScreen) {
      super.leftButton = null;
      centerButton = null;
    }
    if (main.game.touchScreen && main.game.screenWidth >= 320) {
      super.rightButton.x = main.game.screenWidth / 2 + 88;
      super.rightButton.y = main.game.screenHeight - 26;
    }
  }

  /**
   * Needs selectedIndex in 0..2. busy is set right after the load request is sent.
   */
  private void loadSelected () {
    if (slotNames[selectedIndex] != null) {
      PacketSender.getInstance().load(slotNames[selectedIndex]);
      main.game.showMessage(Strings.loadingText);
      main.game.busy = true;
      return;
    } else {
      Transition.getInstance().start();
      return;
    }
  }

  /**
   * Soft keys are handled first. Keys and pointer are reset at the end, so nothing carries into
   * the next frame.
   */
  public final void handleInput () {
    super.handleInput();
    // Key 6 steps forward and key 4 back, wrapping between 0 and 2.
    if (main.game.keyPressed[6]) {
      selectedIndex++;
      if (selectedIndex >= 3) {
        selectedIndex = 0;
      }
    }
    if (main.game.keyPressed[4]) {
      selectedIndex--;
      if (selectedIndex < 0) {
        selectedIndex = 2;
      }
    }
    if (main.game.pointerDown && main.game.isPointerIn(firstItemX, itemY, 3 * (itemWidth + itemGap), itemHeight)) {
      // Column is the distance from the first box divided by one box-plus-gap width, clamped to
      // 0..2. With 80 px columns from x 3, a pointer at x 100 gives 97 / 80 = 1.
      int i = (main.game.pointerX - firstItemX) / (itemWidth + itemGap);
      if (i > 2) {
        i = 2;
      }
      if (i < 0) {
        i = 0;
      }
      selectedIndex = i;
    }
    // Releasing inside the row arms the 5-frame countdown; releasing elsewhere clears the
    // selection, so no load follows.
    if (main.game.pointerReleased) {
      if (main.game.isPointerIn(firstItemX, itemY, 3 * (itemWidth + itemGap), itemHeight)) {
        confirmTimer = 5;
      } else {
        selectedIndex = -1;
      }
    }
    main.game.resetPointer();
    main.game.resetKeys();
  }

  public final void update () {
    // Advances the shared GameData.scrollX each frame and wraps it to 100 once it passes 3 *
    // screenWidth + 100, e.g. 820 on a 240 px screen.
    if (++GameData.scrollX > main.game.screenWidth * 3 + 100) {
      GameData.scrollX = 100;
    }
    if (confirmTimer > 0) {
      --confirmTimer;
      // Loads only if a slot is still selected when the count reaches 0.
      if (confirmTimer == 0 && selectedIndex >= 0) {
        loadSelected();
      }
    }
  }

  public final void enter () {
    // Frees memory and logs the reported data size before the base enter makes this screen
    // current.
    Cleanup.freeMemory();
    System.out.println(new StringBuffer().append("Load data size: ").append(SocketClient.getInstance().speedText).toString());
    System.gc();
    super.enter();
  }

  public final void paint (Graphics g) {
    main.game.paintBackground(g);
    for (int i = 0; i < 3; i++) {
      if (selectedIndex == i) {
        Painter.drawSelectedBox(firstItemX + i * (itemWidth + itemGap), itemY, itemWidth, itemHeight, g);
      } else {
        Painter.drawBox(firstItemX + i * (itemWidth + itemGap), itemY, itemWidth, itemHeight, g);
      }
      Painter.drawBorder(firstItemX + i * (itemWidth + itemGap), itemY, itemWidth, itemHeight, g);
    }
    // Parts are drawn back to front: fourth grid, then first, second and third. Each
    // partOffsets[0][part] row gives a tile index, an x offset added to the slot centre and a y
    // offset subtracted from baseY.
    for (int i = 0; i < 3; i++) {
      if (slotNames[i] != null) {
        TileGrid firstGrid = GameData.tileGrids[slotIconA[i]];
        TileGrid secondGrid = GameData.tileGrids[slotIconB[i]];
        TileGrid thirdGrid = GameData.tileGrids[slotIconC[i]];
        TileGrid fourthGrid = GameData.tileGrids[slotIconD[i]];
        // Fall back to the default grid when the slot's tiles are missing or not loaded
        if (firstGrid.tiles == null || firstGrid.tiles.length < 8) {
          Actor.loadDefaults();
          firstGrid = Actor.defaultGrid(slotVariants[i]);
        } else {
          for (int j = 0; j < firstGrid.tiles.length; j++) {
            if (firstGrid.tiles[j] == null || !ImageUtil.isLoaded(firstGrid.tiles[j].image)) {
              Actor.loadDefaults();
              firstGrid = Actor.defaultGrid(slotVariants[i]);
              break;
            }
          }
        }
        int slotXCentre = firstItemX + i * (itemWidth + itemGap) + itemWidth / 2;
        // The touch layout writes name, score and, above 200 px width, details inside each box.
        // The key layout shows only the selected slot's text, centred above the row.
        if (main.game.touchScreen) {
          int baseY = itemY + itemHeight / 2 - 5;
          TileInfo tile = fourthGrid.tiles[Actor.partOffsets[0][3][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][3][1] + tile.offsetX, baseY - Actor.partOffsets[0][3][2] + tile.offsetY, 0, 0);
          tile = firstGrid.tiles[Actor.partOffsets[0][0][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][0][1] + tile.offsetX, baseY - Actor.partOffsets[0][0][2] + tile.offsetY, 0, 0);
          tile = secondGrid.tiles[Actor.partOffsets[0][1][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][1][1] + tile.offsetX, baseY - Actor.partOffsets[0][1][2] + tile.offsetY, 0, 0);
          tile = thirdGrid.tiles[Actor.partOffsets[0][2][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][2][1] + tile.offsetX, baseY - Actor.partOffsets[0][2][2] + tile.offsetY, 0, 0);
          TextRenderer.largeFont.drawString(g, slotNames[i], slotXCentre, itemY + itemHeight / 2 + 5, 2);
          TextRenderer.smallFont.drawString(g, new StringBuffer().append(Strings.slotLabels[1]).append(": ").append(slotScores[i]).toString(), slotXCentre, itemY + itemHeight / 2 + 22, 2);
          if (main.game.screenWidth > 200) {
            TextRenderer.smallFont.drawString(g, slotDetails[i], slotXCentre, itemY + itemHeight / 2 + 34, 2);
          }
        } else {
          int baseY = itemY + itemHeight / 2 + 16;
          TileInfo tile = fourthGrid.tiles[Actor.partOffsets[0][3][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][3][1] + tile.offsetX, baseY - Actor.partOffsets[0][3][2] + tile.offsetY, 0, 0);
          tile = firstGrid.tiles[Actor.partOffsets[0][0][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][0][1] + tile.offsetX, baseY - Actor.partOffsets[0][0][2] + tile.offsetY, 0, 0);
          tile = secondGrid.tiles[Actor.partOffsets[0][1][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][1][1] + tile.offsetX, baseY - Actor.partOffsets[0][1][2] + tile.offsetY, 0, 0);
          tile = thirdGrid.tiles[Actor.partOffsets[0][2][0]];
          ImageUtil.drawImage(g, tile.image, slotXCentre + Actor.partOffsets[0][2][1] + tile.offsetX, baseY - Actor.partOffsets[0][2][2] + tile.offsetY, 0, 0);
          if (selectedIndex == i) {
            TextRenderer.largeFont.drawString(g, new StringBuffer().append(Strings.slotLabels[0]).append(": ").append(slotNames[i]).toString(), main.game.centerX, itemY - 45, 2);
            TextRenderer.smallFont.drawStringColored(g, new StringBuffer().append(Strings.slotLabels[1]).append(": ").append(slotScores[i]).toString(), main.game.centerX, itemY - 28, 2, TextRenderer.highlightColor);
            TextRenderer.smallFont.drawStringColored(g, slotDetails[i], main.game.centerX, itemY - 16, 2, TextRenderer.highlightColor);
          }
        }
      }
    }
    // Runs last so soft keys draw over the slots.
    super.paint(g);
  }

  /**
   * 1000 loads the selected slot; 1001 disconnects the socket before quitting.
   */
  public final void handleEvent (int eventType, Object eventData) {
    switch (eventType) {
    case 1000:
      loadSelected();
      break;
    case 1001:
      SocketClient.getInstance().disconnect();
      main.game.app.quit();
      break;
    }
  }

  public static void cinitclone () {
  }

  /**
   * The next getInstance builds a fresh instance, recomputing the layout for the current screen.
   */
  public static void clears () {
    instance = null;
  }

}
