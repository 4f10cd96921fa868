/*
 * Tests slot h's chat commands and forms under the emulated runner. The world has my Healer at
 * (100, 200), monsters 11, 12 and 13, a friend char 2, NPC 25, item 31 and two bag items. start
 * does its work only on the first call and launches the mod's loop thread. Each test resets bot
 * and command state, clears the route and reloads the world; stop resets the state again and waits
 * for threads the test started. Most tests send chat through CommandHandler.processCommand and
 * check the logged output in order with Emulated.expect.
 */
package app.autobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.autobot.main.AngelChip;
import app.autobot.main.GameView;
import app.autobot.main.ScreenCanvas;
import app.autobot.main.ScreenHolder;
import host.Emulated;
import host.Log;
import host.World;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.microemu.MIDletBridge;

@RunWith(Emulated.class)
public class SlotHTest {
	static final String WORLD = "me 1 Healer 100 200 50 500 6 40\nskill 60 40 3 100 Kiếm\nmap 5 3 Forest\n"
			+ "mob 11 5 120 200 300\nmob 12 5 150 220 300\nmob 13 5 400 400 300\n"
			+ "char 2 Friend 300 200 0\nnpc 25 300 300 0 5\nitem 31 17 105 200 2\nbag 20\nbag 955\n"
			+ "focus char 2\nfocus item 31\n";
	/**
	 * Set by the first start call; start is synchronized, so the check and the set cannot
	 * interleave between classes and the slot is built once.
	 */
	private static boolean started;
	/**
	 * Thread count taken at the start of each test; stop waits until the count falls back to it.
	 */
	private int threads;

	// the slot as its start leaves it, once for every test class of the slot: its MIDlet, string
	// table and game view, and the mod's main loop
	@BeforeClass
	public static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		AngelChip.midlet = new AngelChip();
		MIDletBridge.setCurrentMIDlet(AngelChip.midlet);
		GameData.load(World.parse(WORLD));
		new StringTable();
		GameView view = new GameView(AngelChip.midlet);
		ScreenHolder.mainScreen = view;
		main.display.canvas = new ScreenCanvas(view, World.parse(WORLD));
		Trig.initTables();
		// AutoBot's loop keeps running on its own thread for every test that follows, and the
		// tests observe it through the log.
		new Thread(new AutoBot()).start();
	}

	@Before
	public void setUp() {
		AutoBot.cinitclone();
		CommandHandler.cinitclone();
		RouteManager.clear();
		GameData.load(World.parse(WORLD));
		threads = Thread.activeCount();
		Log.lines.removeAllElements();
	}

	@After
	public void stop() throws InterruptedException {
		AutoBot.cinitclone();
		CommandHandler.cinitclone();
		// Waits at most 100 × 50 ms, five seconds, then goes on even if extra threads remain.
		for (int wait = 0; wait < 100 && Thread.activeCount() > threads; wait++) {
			Thread.sleep(50);
		}
	}

	private static void chat(String text) {
		CommandHandler.getInstance().processCommand(text);
	}

	/**
	 * Reads a private field by reflection, so the tests can drive a form's widgets and commands
	 * directly.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void movesSendMyNewPosition() throws Exception {
		chat("u50");
		chat("r30");
		// u50 moves y from 200 to 150 and r30 moves x from 100 to 130, each followed by chatting
		// its number.
		Emulated.expect(new String[] {"move 100 150", "chat 50", "move 130 150", "chat 30"});
	}

	@Test
	public void skillRangesAreKeptUnderTheSkillNameThatTheBotLooksUp() throws Exception {
		chat("n30");
		chat("c80");
		chat("m5");
		assertEquals(5, Actor.getLocal().route.maxCount);
		// The saved entry holds 60, 40 and 3, the values on the world's skill line, under that
		// skill's name.
		MapPoint saved = (MapPoint) CommandHandler.savedStats.get("Kiếm");
		assertEquals(60, saved.x);
		assertEquals(40, saved.y);
		assertEquals(3, saved.z);
		// the search finds the monster in the saved ranges, and the attack keeps to them: no walk
		GameData.groundItems.removeElementAt(2);
		GameData.groundItems.removeElementAt(0);
		chat("at");
		Emulated.expect(new String[] {"attack mobs=[12] chars=[] type=1"});
		Emulated.expect(new String[] {"attack mobs=[12] chars=[] type=1"});
		// x is still 100, so the attack came without a walk.
		assertEquals(100, Actor.getLocal().x);
	}

	@Test
	public void bareCommandLettersGoOutAsChat() throws Exception {
		chat("s");
		chat("t");
		chat("h");
		// Letters with no number after them go out as plain chat.
		Emulated.expect(new String[] {"chat s", "chat t", "chat h"});
	}

	@Test
	public void zoneChangeGoesToTheFirstUsableNpcAndNotToTheCurrentZone() throws Exception {
		chat("k3");
		chat("k5");
		// Only the k5 request shows in the log, after a walk to NPC 25.
		Emulated.expect(new String[] {"move 300 300", "changeZone 5 -1"});
	}

	@Test
	public void numberCommandsSetSpeedHpLimitAndStep() {
		chat("td30");
		chat("hp400");
		chat("s3");
		// td30 leaves a delay of 70, not 30.
		assertEquals(70, ThreadUtil.delay);
		assertEquals(400, CommandHandler.hpThreshold);
		assertEquals(3, CommandHandler.rangeLimit);
	}

	@Test
	public void bangResetsTheKillCounters() {
		GroundItem.targets[5].count = 9;
		chat("bang");
		assertEquals(0, GroundItem.targets[5].count);
	}

	@Test
	public void modeCommandsSwitchTheirModes() {
		chat("ak");
		assertTrue(AutoBot.autoFight);
		// Each second at or chs switches that mode back off before the next command is checked.
		chat("at");
		assertTrue(AutoBot.autoKill);
		assertFalse(AutoBot.autoFight);
		chat("at");
		chat("chs");
		assertTrue(AutoBot.autoNextMap);
		chat("chs");
		chat("ack");
		assertTrue(AutoBot.cycleZones);
		chat("avp");
		assertTrue(CommandHandler.hideItems);
		chat("atg");
		assertTrue(CommandHandler.autoDaily);
		assertTrue(AutoBot.autoFight);
		// x40 turns far pickup on with range 40, and nhatxa turns it off again.
		chat("x40");
		assertTrue(AutoBot.pickFar);
		assertEquals(40, AutoBot.pickRange);
		chat("nhatxa");
		assertFalse(AutoBot.pickFar);
	}

	@Test
	public void autoFightAttacksTheFocusedMonsterWithTheOnesNearIt() throws Exception {
		Actor.getLocal().pickTarget = (GroundItem) GameData.groundItems.elementAt(0);
		chat("ak");
		// Monster 12 at (150, 220) is attacked together with the focused monster 11; monster 13 at
		// (400, 400) is not.
		Emulated.expect(new String[] {"attack mobs=[11,12] chars=[] type=1"});
	}

	@Test
	public void autoFightAttacksAReachablePlayerTargetWhenNoMonsterIsFocused() throws Exception {
		Actor.getLocal().pickTarget = null;
		// With no monster focused and the focused character's faction set to 3, the attack goes to
		// char 2 with type 2.
		Actor.getLocal().targetActor.faction = 3;
		chat("ak");
		Emulated.expect(new String[] {"attack mobs=[] chars=[2] type=2"});
	}

	@Test
	public void dailyTasksRunOnOneLoopHoweverQuicklyTheyAreSwitched() throws Exception {
		new DailyQuestBot(true).start();
		new DailyQuestBot(true).start();
		new DailyQuestBot(false).start();
		new DailyQuestBot(true).start();
		Thread.sleep(300);
		// Four starts with a stop among them leave a single loop thread, one more than at the
		// test's start; the stop that follows ends it.
		assertEquals(threads + 1, Thread.activeCount());
		new DailyQuestBot(false).start();
	}

	@Test
	public void autoKillWalksToTheOnlyMonsterAndAttacksIt() throws Exception {
		// Removing index 0 twice drops monsters 11 and 12, leaving 13 at (400, 400), so the bot
		// walks there before attacking.
		GameData.groundItems.removeElementAt(0);
		GameData.groundItems.removeElementAt(0);
		chat("at");
		Emulated.expect(new String[] {"move 400 400", "attack mobs=[13] chars=[] type=1"});
	}

	@Test
	public void putMarksTheFocusedItemForFarPickup() throws Exception {
		chat("put");
		chat("nhatxa");
		Emulated.expect(new String[] {"pickup 31"});
	}

	@Test
	public void avoidMonstersRetreatsToTheSavedSpotOnLowHp() throws Exception {
		TextUtil.moveTo(50, 60);
		chat("sv");
		TextUtil.moveTo(100, 200);
		chat("bv");
		// The bot first moves to the spot saved by sv, (50, 60); after hp is raised to 500 it
		// moves back to (100, 200).
		Emulated.expect(new String[] {"move 50 60"});
		Actor.getLocal().hp = 500;
		Emulated.expect(new String[] {"move 100 200"});
	}

	@Test
	public void zoneRotationChangesZoneWhenNoMonsterIsLeft() throws Exception {
		GameData.groundItems.removeAllElements();
		chat("ack");
		chat("at");
		// With no monster on the map, at with ack on asks for zone 0.
		Emulated.expect(new String[] {"move 300 300", "changeZone 0 -1"});
	}

	@Test
	public void healerRevivesTheListedPlayerAndAnnouncesIt() throws Exception {
		chat("add");
		chat("ahs");
		// The listed char 2 is reached at (300, 195), revived, then the bot walks back to (100,
		// 200) and chats its name.
		Emulated.expect(new String[] {"move 300 195", "revive 2", "move 100 200", "chat Friend"});
		chat("rhs");
		// rhs empties the revive list.
		assertEquals(0, CommandHandler.reviveList.size());
	}

	@Test
	public void healerBuffsHimselfWhenNoNameIsListed() throws Exception {
		chat("abf");
		// With no name listed, skills 47 and 51 are each selected and used.
		Emulated.expect(new String[] {"selectSkill 47", "useSkill 47", "selectSkill 51", "useSkill 51"});
	}

	@Test
	public void autoChatSaysTheLinesInTurn() throws Exception {
		CommandHandler.chatLines = new String[] {"hello", "bye"};
		CommandHandler.chatSleep = 50;
		chat("b");
		// With a 50 ms pause the lines come in turn and wrap back to the first.
		Emulated.expect(new String[] {"chat hello", "chat bye", "chat hello"});
	}

	@Test
	public void smallCommandsDoTheirOneThing() throws Exception {
		chat("mv");
		chat("an");
		chat("af");
		// af adds one route point and rg clears the list.
		assertEquals(1, RouteManager.points.size());
		chat("rg");
		assertEquals(0, RouteManager.points.size());
		chat("g");
		chat("hello there");
		Emulated.expect(new String[] {"reloadMap", "reloadNpcs", "useItem 1", "move 300 200", "move 105 200", "chat hello there"});
	}

	@Test
	public void lockedMonsterLeavesTheListAndTheSpotJumpsWork() throws Exception {
		Actor.getLocal().pickTarget = (GroundItem) GameData.groundItems.elementAt(1);
		chat("aq");
		// aq takes monster 12 out of the three-monster list and keeps it as the target.
		assertEquals(12, AutoBot.targetItem.itemId);
		assertEquals(2, GameData.groundItems.size());
		chat("bv");
		TextUtil.moveTo(0, 0);
		chat("i");
		Cleanup.mapName = "Thạch không vực";
		chat("y");
		// i returns to the bv spot (100, 200), and y on the named map jumps to (1022, 602).
		Emulated.expect(new String[] {"move 100 200", "move 1022 602"});
	}

	@Test
	public void guideShowsTheCommandList() throws Exception {
		chat("hd");
		String dialog = (String) Log.lines.lastElement();
		assertTrue(dialog.startsWith("dialog Hướng Dẫn: "));
		assertTrue(dialog.indexOf("nhatxa") > 0);
	}

	@Test
	public void npcServiceShortcutsWalkToTheNpcOfTheirKindInTown() throws Exception {
		MapState.mapId = 22;
		// With map 22 set, rd walks to NPC 25 and asks for service 4.
		chat("rd");
		Emulated.expect(new String[] {"move 300 300", "npcService 4"});
	}

	@Test
	public void incomingChatRezonesAndAnswersPrivately() throws Exception {
		CommandHandler.autoSkip = true;
		CommandHandler.handleIncomingChat("Bob" + Strings.triggerSuffix);
		CommandHandler.autoSkip = false;
		CommandHandler.autoReply = true;
		CommandHandler.autoSms = new String[] {"hi"};
		CommandHandler.handleIncomingChat("Bob");
		// With autoSkip on, a chat from a name ending in the trigger suffix asks for zone 3; with
		// autoReply on, a plain chat is answered by private message with the stored line.
		Emulated.expect(new String[] {"changeZone 3 -1", "pm  hi"});
	}

	@Test
	public void settingsFormSavesItsOptionsThatTheReloadHookReadsBack() throws Exception {
		SettingsForm form = new SettingsForm();
		form.show();
		ChoiceGroup options = (ChoiceGroup) field(form, "optionsGroup");
		options.setSelectedIndex(0, true);
		options.setSelectedIndex(3, true);
		form.commandAction((Command) field(form, "saveCommand"), null);
		// The store name carries the slot's prefix h.
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("hchipOtherSetting"));
		// Resetting before the reload shows the flags come from the store and not from the form.
		CommandHandler.cinitclone();
		TextUtil.reload();
		assertTrue(CommandHandler.autoReply);
		assertTrue(CommandHandler.fixFarRevive);
		// Options 0 and 3 turn on autoReply and fixFarRevive; option 1 was left unselected, so
		// autoSkip stays off.
		assertFalse(CommandHandler.autoSkip);
	}

	@Test
	public void privateMessageFormStoresTheLinesThatTheReloadHookReadsBack() throws Exception {
		// nothing stored yet
		CommandHandler.autoSms = null;
		AutoSmsForm smsForm = new AutoSmsForm();
		smsForm.show();
		((TextBox) field(smsForm, "textBox")).setString("a/nb");
		smsForm.commandAction((Command) field(smsForm, "saveCommand"), null);
		CommandHandler.cinitclone();
		// The stored text "a/nb" reads back as the two lines a and b.
		TextUtil.refresh();
		assertEquals("[a, b]", Arrays.asList(CommandHandler.autoSms).toString());
	}
}
