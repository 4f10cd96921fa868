package bot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import host.Emulated;
import host.Log;
import host.World;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import bot.main.GameScreen;
import bot.main.GameMidlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.microemu.MIDletBridge;

@RunWith(Emulated.class)
public class SlotBTest {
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
		GameMidlet.midlet = new GameMidlet();
		MIDletBridge.setCurrentMIDlet(GameMidlet.midlet);
		// Counted before any test thread starts, so stop() can wait for the count to fall back to
		// it.
		threads = Thread.activeCount();
		// Resets static state so flags, lists and points don't carry from one test into the next.
		Config.cinitclone();
		AutoBuffThread.cinitclone();
		PositionWalker.cinitclone();
		MonsterList.load(World.parse(WORLD));
		// Set after the reset, which would otherwise put it back.
		Config.lck = 100;
		Log.lines.removeAllElements();
	}

	@After
	public void stop() throws InterruptedException {
		// Clearing the auto flags lets the test's threads run out; the loop waits up to 100 × 50
		// ms = 5 s.
		Config.cinitclone();
		for (int wait = 0; wait < 100 && Thread.activeCount() > threads; wait++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void attackTakesTheFocusedMonsterWithTheLiveOnesInRangeThenTheFocusedPlayer() throws Exception {
		GameContext.getMyChar().targetMob = (Monster) MonsterList.monsters.elementAt(0);
		Config.TuDanh = true;
		new AttackThread().start();
		// Only 11 and 12: 13 lies far off at 400 400, and 14 is close yet left out.
		Emulated.expect(new String[] {"attack mobs=[11,12] chars=[] type=1"});
		// With no monster focused, the same thread turns to the focused player with type 2.
		GameContext.getMyChar().targetMob = null;
		GameContext.getMyChar().targetChar = (GameContext) MonsterList.players.elementAt(0);
		Emulated.expect(new String[] {"attack mobs=[] chars=[2] type=2"});
	}

	@Test
	public void buffWalksToTheFirstListedNameAndBack() throws Exception {
		Config.nameHS.addElement("Friend");
		Config.autoBuff = true;
		new AutoBuffThread().start();
		// Two rounds, skill 47 then 51, each a walk out and back.
		Emulated.expect(new String[] {"move 300 195", "selectSkill 47", "useSkill 47", "move 100 200",
				"move 300 195", "selectSkill 51", "useSkill 51", "move 100 200"});
	}

	@Test
	public void reviveReentersTheZoneThenRevivesTheDeadListedPlayerAndAnnouncesIt() throws Exception {
		Config.nameHS.addElement("Friend");
		Config.re = true;
		Config.autoHS = true;
		new AutoReviveThread().start();
		Emulated.expect(new String[] {"changeZone 3 -1", "move 300 195", "revive 2", "move 100 200", "chat Friend"});
	}

	@Test
	public void zoneCycleHopsThroughTheStoredListFromTheStart() throws Exception {
		// Saved before the reset so the reset's load picks up the list.
		RecordStorage.save(3, "7;3");
		// as the slot starts
		Config.cinitclone();
		Config.lck = 100;
		Config.autoCK = true;
		new ZoneCycler().start();
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200", "changeZone 3 -1"});
	}

	@Test
	public void zoneChangeWalksToTheFirstNpcNotInState15AndBack() throws Exception {
		Config.chuyenKhu(7);
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200"});
		assertEquals(7, Commands.zone);
		assertEquals(300, Config.khuX);
	}

	@Test
	public void zoneChangeNearTheNpcStaysPut() throws Exception {
		// Within reach of the NPC at 300 300, so no walk is needed.
		Config.move(290, 290);
		Log.lines.removeAllElements();
		Config.chuyenKhu(8);
		Emulated.expect(new String[] {"changeZone 8 -1"});
		Thread.sleep(600);
		assertEquals(290, GameContext.getMyChar().x);
	}

	@Test
	public void patrolWalksThePointsAndStaysWhileTheTargetLives() throws Exception {
		PositionWalker.addPoint(10, 10);
		PositionWalker.addPoint(20, 20);
		Config.autoCV = true;
		new PositionWalker().start();
		// The walk begins at 20 20, the second point added, then goes to 10 10.
		Emulated.expect(new String[] {"move 20 20", "move 10 10"});
		GameContext.getMyChar().targetMob = (Monster) MonsterList.monsters.elementAt(0);
		// While the focused monster lives, the walker repeats the same point.
		Emulated.expect(new String[] {"move 10 10", "move 10 10"});
	}

	@Test
	public void settingsFormSavesToSlotAsOwnStoreAndAppliesThem() throws Exception {
		GameScreen.screen = new GameScreen(GameMidlet.midlet);
		SettingsForm form = new SettingsForm();
		form.update();
		SettingsForm.cg2.setSelectedIndex(3, true);
		form.akhu.setString("5;10");
		form.achat.setString("hi\nbye");
		form.commandAction(form.save, form.fr);
		assertTrue(Config.re);
		assertEquals("[5, 10]", Config.dsKhu.toString());
		assertEquals("[hi, bye]", Arrays.asList(Config.textChat).toString());
		// Each slot has its own store, here with the prefix b.
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("bNinja_DataBase"));
		assertEquals("5;10", new SettingsForm().akhu.getString());
		form.commandAction(form.cancel, form.fr);
		// The switch after cancel is not immediate; wait up to 50 × 20 ms = 1 s.
		for (int wait = 0; wait < 50 && Display.getDisplay(GameMidlet.midlet).getCurrent() != GameScreen.screen; wait++) {
			Thread.sleep(20);
		}
		assertSame(GameScreen.screen, Display.getDisplay(GameMidlet.midlet).getCurrent());
	}
}
