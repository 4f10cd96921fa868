package app.bot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import host.Emulated;
import host.Log;
import host.World;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import c.main.MainCanvas;
import c.main.GameMidlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.microemu.MIDletBridge;

@RunWith(Emulated.class)
public class SlotCTest {
	static final String WORLD = "me 1 Healer 100 200 500 500 6 40\nskill 60 40 3 1000\nmap 22 3 Village\n"
			+ "mob 11 5 120 200 300\nmob 12 5 150 220 300\nmob 13 5 400 400 300\nmob 14 5 130 210 300 1\n"
			+ "char 2 Friend 300 200 0\nnpc 25 100 200 15\nnpc 26 300 300\n";
	private int threads;

	@Before
	public void setUp() {
		GameMidlet.instance = new GameMidlet();
		MIDletBridge.setCurrentMIDlet(GameMidlet.instance);
		threads = Thread.activeCount();
		AutoManager.cinitclone();
		AutoBuffer.cinitclone();
		PatrolThread.cinitclone();
		GameScene.load(World.parse(WORLD));
		AutoManager.lck = 100;
		Log.lines.removeAllElements();
	}

	@After
	public void stop() throws InterruptedException {
		AutoManager.cinitclone();
		for (int wait = 0; wait < 100 && Thread.activeCount() > threads; wait++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void attackTakesTheFocusedMonsterWithTheLiveOnesInRangeThenTheFocusedPlayer() throws Exception {
		Player.getMyPlayer().focusedMob = (Mob) GameScene.mobs.elementAt(0);
		AutoManager.TuDanh = true;
		new AutoAttacker().start();
		Emulated.expect(new String[] {"attack mobs=[11,12] chars=[] type=1"});
		Player.getMyPlayer().focusedMob = null;
		Player.getMyPlayer().focusedPlayer = (Player) GameScene.players.elementAt(0);
		Emulated.expect(new String[] {"attack mobs=[] chars=[2] type=2"});
	}

	@Test
	public void buffWalksToTheFirstListedNameAndBack() throws Exception {
		AutoManager.nameHS.addElement("Friend");
		AutoManager.autoBuff = true;
		new AutoBuffer().start();
		Emulated.expect(new String[] {"move 300 195", "selectSkill 47", "useSkill 47", "move 100 200",
				"move 300 195", "selectSkill 51", "useSkill 51", "move 100 200"});
	}

	@Test
	public void reviveReentersTheZoneThenRevivesTheDeadListedPlayerAndAnnouncesIt() throws Exception {
		AutoManager.nameHS.addElement("Friend");
		AutoManager.re = true;
		AutoManager.autoHS = true;
		new AutoSupport().start();
		Emulated.expect(new String[] {"changeZone 3 -1", "move 300 195", "revive 2", "move 100 200", "chat Friend"});
	}

	@Test
	public void zoneCycleHopsThroughTheStoredListFromTheStart() throws Exception {
		// an entry that is no number is passed over, and one after a space is read
		RecordStorage.save(3, "7;x; 3");
		// as the slot starts
		AutoManager.cinitclone();
		AutoManager.lck = 100;
		AutoManager.autoCK = true;
		new ZoneSwitcher().start();
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200", "changeZone 3 -1"});
	}

	@Test
	public void zoneChangeWalksToTheFirstNpcNotInState15AndBack() throws Exception {
		AutoManager.chuyenKhu(7);
		Emulated.expect(new String[] {"move 300 300", "changeZone 7 -1", "move 100 200"});
		assertEquals(7, MapInfo.zoneId);
		assertEquals(300, AutoManager.khuX);
	}

	@Test
	public void zoneChangeNearTheNpcStaysPut() throws Exception {
		AutoManager.move(290, 290);
		Log.lines.removeAllElements();
		AutoManager.chuyenKhu(8);
		Emulated.expect(new String[] {"changeZone 8 -1"});
		Thread.sleep(600);
		assertEquals(290, Player.getMyPlayer().x);
	}

	@Test
	public void patrolWalksThePointsAndStaysWhileTheTargetLives() throws Exception {
		PatrolThread.addPoint(10, 10);
		PatrolThread.addPoint(20, 20);
		AutoManager.autoCV = true;
		new PatrolThread().start();
		Emulated.expect(new String[] {"move 20 20", "move 10 10"});
		Player.getMyPlayer().focusedMob = (Mob) GameScene.mobs.elementAt(0);
		Emulated.expect(new String[] {"move 10 10", "move 10 10"});
	}

	@Test
	public void settingsFormSavesToSlotAsOwnStoreAndAppliesThem() throws Exception {
		MainCanvas.instance = new MainCanvas(GameMidlet.instance);
		SettingsForm form = new SettingsForm();
		form.update();
		SettingsForm.cg2.setSelectedIndex(3, true);
		form.akhu.setString("5;10");
		form.achat.setString("hi\nbye");
		form.commandAction(form.save, form.fr);
		assertTrue(AutoManager.re);
		assertEquals("[5, 10]", AutoManager.dsKhu.toString());
		assertEquals("[hi, bye]", Arrays.asList(AutoManager.textChat).toString());
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("cNinja_DataBase"));
		assertEquals("5;10", new SettingsForm().akhu.getString());
		form.commandAction(form.cancel, form.fr);
		for (int wait = 0; wait < 50 && Display.getDisplay(GameMidlet.instance).getCurrent() != MainCanvas.instance; wait++) {
			Thread.sleep(20);
		}
		assertSame(MainCanvas.instance, Display.getDisplay(GameMidlet.instance).getCurrent());
	}
}
