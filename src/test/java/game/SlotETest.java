package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import host.Emulated;
import host.Log;
import host.World;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import game.main.ScreenRegistry;
import game.main.GameMidlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.microemu.MIDletBridge;

@RunWith(Emulated.class)
public class SlotETest {
	/**
	 * Every expectation below comes from this world: walks return to 100 200, zone changes go by
	 * the NPC at 300 300, and buffs stop at the friend's 300 200 less 5 on y.
	 */
	static final String WORLD = "me 1 Healer 100 200 500 500 6 40\nskill 60 40 3 1000\nmap 22 3 Village\n"
			+ "mob 11 5 120 200 300\nmob 12 5 150 220 300\nmob 13 5 400 400 300\nmob 14 5 130 210 300 1\n"
			+ "char 2 Friend 300 200 0\nnpc 25 100 200 15\nnpc 26 300 300\n";
	private int threads;

	@Before
	public void setUp() {
		GameMidlet.instance = new GameMidlet();
		MIDletBridge.setCurrentMIDlet(GameMidlet.instance);
		// Counted before any test thread starts, so stop() can wait for the count to fall back to
		// it.
		threads = Thread.activeCount();
		// Resets static state so flags, lists and points don't carry from one test into the next.
		BotConfig.cinitclone();
		AutoBuffThread.cinitclone();
		PathWalkThread.cinitclone();
		ObjectLists.load(World.parse(WORLD));
		// Set after the reset, which would otherwise put it back.
		BotConfig.lck = 100;
		Log.lines.removeAllElements();
	}

	@After
	public void stop() throws InterruptedException {
		// Clearing the auto flags lets the test's threads run out; the loop waits up to 100 × 50
		// ms = 5 s.
		BotConfig.cinitclone();
		for (int wait = 0; wait < 100 && Thread.activeCount() > threads; wait++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void attackTakesTheFocusedMonsterWithTheLiveOnesInRangeThenTheFocusedPlayer() throws Exception {
		GameObject.getMyChar().focusedMonster = (Monster) ObjectLists.monsters.elementAt(0);
		BotConfig.TuDanh = true;
		new AutoAttackThread().start();
		// Only 11 and 12: 13 lies far off at 400 400, and 14 is close yet left out.
		Emulated.expect(new String[] {"attack mobs=[11,12] chars=[] type=1"});
		// With no monster focused, the same thread turns to the focused player with type 2.
		GameObject.getMyChar().focusedMonster = null;
		GameObject.getMyChar().focusedChar = (GameObject) ObjectLists.players.elementAt(0);
		Emulated.expect(new String[] {"attack mobs=[] chars=[2] type=2"});
	}

	@Test
	public void buffWalksToTheFirstListedNameAndBack() throws Exception {
		BotConfig.nameHS.addElement("Friend");
		BotConfig.autoBuff = true;
		new AutoBuffThread().start();
		// Two rounds, skill 47 then 51, each a walk out and back.
		Emulated.expect(new String[] {"move 300 195", "selectSkill 47", "useSkill 47", "move 100 200",
				"move 300 195", "selectSkill 51", "useSkill 51", "move 100 200"});
	}

	@Test
	public void reviveReentersTheZoneThenRevivesTheDeadListedPlayerAndAnnouncesIt() throws Exception {
		BotConfig.nameHS.addElement("Friend");
		BotConfig.re = true;
		BotConfig.autoHS = true;
		new AutoReviveThread().start();
		Emulated.expect(new String[] {"changeZone 3 -1", "move 300 195", "revive 2", "move 100 200", "chat Friend"});
	}

	@Test
	public void zoneCycleHopsThroughTheStoredListFromTheStart() throws Exception {
		// Saved before the reset so the reset's load picks up the list.
		SaveStore.save(3, "7;3");
		// as the slot starts
		BotConfig.cinitclone();
		BotConfig.lck = 100;
		BotConfig.autoCK = true;
		new ZoneCycleThread().start();
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200", "changeZone 3 -1"});
	}

	@Test
	public void zoneChangeWalksToTheFirstNpcNotInState15AndBack() throws Exception {
		BotConfig.chuyenKhu(7);
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200"});
		assertEquals(7, Commands.zoneId);
		assertEquals(300, BotConfig.khuX);
	}

	@Test
	public void zoneChangeNearTheNpcStaysPut() throws Exception {
		// Within reach of the NPC at 300 300, so no walk is needed.
		BotConfig.move(290, 290);
		Log.lines.removeAllElements();
		BotConfig.chuyenKhu(8);
		Emulated.expect(new String[] {"changeZone 8 -1"});
		Thread.sleep(600);
		assertEquals(290, GameObject.getMyChar().x);
	}

	@Test
	public void patrolWalksThePointsAndStaysWhileTheTargetLives() throws Exception {
		PathWalkThread.addPoint(10, 10);
		PathWalkThread.addPoint(20, 20);
		BotConfig.autoCV = true;
		new PathWalkThread().start();
		// The walk begins at 20 20, the second point added, then goes to 10 10.
		Emulated.expect(new String[] {"move 20 20", "move 10 10"});
		GameObject.getMyChar().focusedMonster = (Monster) ObjectLists.monsters.elementAt(0);
		// While the focused monster lives, the walker repeats the same point.
		Emulated.expect(new String[] {"move 10 10", "move 10 10"});
	}

	@Test
	public void settingsFormSavesToSlotAsOwnStoreAndAppliesThem() throws Exception {
		ScreenRegistry.gameScreen = new ScreenRegistry(GameMidlet.instance);
		SettingsForm form = new SettingsForm();
		form.update();
		SettingsForm.cg2.setSelectedIndex(3, true);
		form.akhu.setString("5;10");
		form.achat.setString("hi\nbye");
		// an empty break keeps the one before
		form.atime.setString("");
		form.commandAction(form.save, form.fr);
		assertTrue(BotConfig.re);
		// 5000 is the break already in place, kept because the field was left empty.
		assertEquals(5000, BotConfig.timeChat);
		assertEquals("[5, 10]", BotConfig.dsKhu.toString());
		assertEquals("[hi, bye]", Arrays.asList(BotConfig.textChat).toString());
		// Each slot has its own store, here with the prefix e.
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("eNinja_DataBase"));
		assertEquals("5;10", new SettingsForm().akhu.getString());
		form.commandAction(form.cancel, form.fr);
		// The switch after cancel is not immediate; wait up to 50 × 20 ms = 1 s.
		for (int wait = 0; wait < 50 && Display.getDisplay(GameMidlet.instance).getCurrent() != ScreenRegistry.gameScreen; wait++) {
			Thread.sleep(20);
		}
		assertSame(ScreenRegistry.gameScreen, Display.getDisplay(GameMidlet.instance).getCurrent());
	}
}
