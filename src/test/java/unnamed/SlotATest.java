/*
 * Drives slot a's background threads and settings form, checking the moves, attacks and zone
 * changes they log. setUp installs a fresh GameMidlet, resets Settings, AutoBuffThread and
 * TeleportThread, loads the world into GameLists and counts threads. stop resets Settings and
 * waits for the test's threads to end. Each thread test switches on its Settings flag, starts its
 * thread and matches the logged order with Emulated.expect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import host.Emulated;
import host.Log;
import host.World;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import main.GameCanvas;
import main.GameMidlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.microemu.MIDletBridge;

@RunWith(Emulated.class)
public class SlotATest {
	/**
	 * Mob 14 carries an extra trailing 1, and npc 25 at 100,200 carries a 15. Zone changes go to
	 * npc 26 at 300,300 instead.
	 */
	static final String WORLD = "me 1 Healer 100 200 500 500 6 40\nskill 60 40 3 1000\nmap 22 3 Village\n"
			+ "mob 11 5 120 200 300\nmob 12 5 150 220 300\nmob 13 5 400 400 300\nmob 14 5 130 210 300 1\n"
			+ "char 2 Friend 300 200 0\nnpc 25 100 200 15\nnpc 26 300 300\n";
	private int threads;

	@Before
	public void setUp() {
		GameMidlet.instance = new GameMidlet();
		MIDletBridge.setCurrentMIDlet(GameMidlet.instance);
		threads = Thread.activeCount();
		Settings.cinitclone();
		AutoBuffThread.cinitclone();
		TeleportThread.cinitclone();
		GameLists.load(World.parse(WORLD));
		// Set after cinitclone, and set again wherever a test calls cinitclone itself.
		Settings.lck = 100;
		Log.lines.removeAllElements();
	}

	@After
	public void stop() throws InterruptedException {
		Settings.cinitclone();
		// Waits up to 100 × 50 ms, five seconds, for the test's threads to end once the flags are
		// reset.
		for (int wait = 0; wait < 100 && Thread.activeCount() > threads; wait++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void attackTakesTheFocusedMonsterWithTheLiveOnesInRangeThenTheFocusedPlayer() throws Exception {
		// Mob 11 is focused, and mob 12 nearby is added. Mob 13 far away and mob 14 with its extra
		// 1 are not.
		Character.current().target = (Monster) GameLists.monsters.elementAt(0);
		Settings.TuDanh = true;
		new AutoAttackThread().start();
		Emulated.expect(new String[] {"attack mobs=[11,12] chars=[] type=1"});
		// Clearing the monster target while the thread runs turns the attack to the focused
		// player, as type 2.
		Character.current().target = null;
		Character.current().targetPlayer = (Character) GameLists.characters.elementAt(0);
		Emulated.expect(new String[] {"attack mobs=[] chars=[2] type=2"});
	}

	@Test
	public void buffWalksToTheFirstListedNameAndBack() throws Exception {
		// Each round walks to 300,195, 5 above Friend at 300,200, casts one skill and walks back
		// to 100,200. The skills alternate, 47 and then 51.
		Settings.nameHS.addElement("Friend");
		Settings.autoBuff = true;
		new AutoBuffThread().start();
		Emulated.expect(new String[] {"move 300 195", "selectSkill 47", "useSkill 47", "move 100 200",
				"move 300 195", "selectSkill 51", "useSkill 51", "move 100 200"});
	}

	@Test
	public void reviveReentersTheZoneThenRevivesTheDeadListedPlayerAndAnnouncesIt() throws Exception {
		Settings.nameHS.addElement("Friend");
		// The thread first re-enters zone 3, then revives Friend at his spot and names him in
		// chat.
		Settings.re = true;
		Settings.autoHS = true;
		new AutoReviveThread().start();
		Emulated.expect(new String[] {"changeZone 3 -1", "move 300 195", "revive 2", "move 100 200", "chat Friend"});
	}

	@Test
	public void zoneCycleHopsThroughTheStoredListFromTheStart() throws Exception {
		// an entry that is no number is passed over, and one after a space is read
		SaveStore.save(3, "7;x; 3");
		// as the slot starts
		Settings.cinitclone();
		Settings.lck = 100;
		Settings.autoCK = true;
		// The stored "7;x; 3" yields zones 7 and then 3. The log shows the walk to the npc at
		// 300,300 before zone 7 and the return to 100,200 before zone 3.
		new AutoZoneThread().start();
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200", "changeZone 3 -1"});
	}

	@Test
	public void zoneChangeWalksToTheFirstNpcNotInState15AndBack() throws Exception {
		Settings.chuyenKhu(7);
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200"});
		// Afterwards the zone is 7, and khuX holds 300, the x of npc 26.
		assertEquals(7, PacketCodes.zone);
		assertEquals(300, Settings.khuX);
	}

	@Test
	public void zoneChangeNearTheNpcStaysPut() throws Exception {
		// From 290,290, near npc 26 at 300,300, the zone changes with no walk, and x is still 290
		// 600 ms later.
		Settings.move(290, 290);
		Log.lines.removeAllElements();
		Settings.chuyenKhu(8);
		Emulated.expect(new String[] {"changeZone 8 -1"});
		Thread.sleep(600);
		assertEquals(290, Character.current().x);
	}

	@Test
	public void patrolWalksThePointsAndStaysWhileTheTargetLives() throws Exception {
		// switched on before any point is added
		Settings.autoCV = true;
		// The thread runs 100 ms with no points. The log then shows 20,20 before 10,10.
		new TeleportThread().start();
		Thread.sleep(100);
		TeleportThread.addPoint(10, 10);
		TeleportThread.addPoint(20, 20);
		Emulated.expect(new String[] {"move 20 20", "move 10 10"});
		// With mob 11 focused, the patrol keeps moving to 10,10 instead of going on.
		Character.current().target = (Monster) GameLists.monsters.elementAt(0);
		Emulated.expect(new String[] {"move 10 10", "move 10 10"});
	}

	@Test
	public void settingsFormSavesToSlotAsOwnStoreAndAppliesThem() throws Exception {
		GameCanvas.instance = new GameCanvas(GameMidlet.instance);
		SettingsForm form = new SettingsForm();
		form.update();
		// Option 3 sets re. akhu "5;10" becomes the zone list [5, 10], and achat is split on real
		// newlines.
		SettingsForm.cg2.setSelectedIndex(3, true);
		form.akhu.setString("5;10");
		form.achat.setString("hi\nbye");
		form.commandAction(form.save, form.fr);
		assertTrue(Settings.re);
		assertEquals("[5, 10]", Settings.dsKhu.toString());
		assertEquals("[hi, bye]", Arrays.asList(Settings.textChat).toString());
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("aNinja_DataBase"));
		// A new form reads "5;10" back from the store. cancel then returns the display to the
		// canvas, which is waited for up to one second.
		assertEquals("5;10", new SettingsForm().akhu.getString());
		form.commandAction(form.cancel, form.fr);
		for (int wait = 0; wait < 50 && Display.getDisplay(GameMidlet.instance).getCurrent() != GameCanvas.instance; wait++) {
			Thread.sleep(20);
		}
		assertSame(GameCanvas.instance, Display.getDisplay(GameMidlet.instance).getCurrent());
	}
}
