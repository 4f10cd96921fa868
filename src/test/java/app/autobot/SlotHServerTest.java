/*
 * Runs slot h's chat commands against a GameServer built from the same world text as the client
 * data, so the expected logs mix the requests sent with the server's "answer" lines. Before each
 * test the slot is started and the bot, command handler and daily-quest state are reset. After
 * each test the daily-quest loop is stopped, the state is reset again, the server is detached, and
 * a short sleep lets background threads wind down.
 */
package app.autobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.autobot.main.ServerLink;
import host.Emulated;
import host.Log;
import host.World;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.GameServer;

// Slot h's requests answered by the game server stand-in's rules, a new server for each test.
@RunWith(Emulated.class)
public class SlotHServerTest {
	/**
	 * My character starts at (100, 200); NPC 25 stands at (300, 300); monster 11 and item 31 are
	 * on map 5, and the focus line aims at item 31.
	 */
	static final String WORLD = "me 1 Healer 100 200 500 500 6 40\nskill 60 40 3 100\nmap 5 3 Forest\n"
			+ "mob 11 5 120 200 300\nnpc 25 300 300 0 0\nitem 31 17 105 200 2\ntask 0 5 0 2 19\nfocus item 31\n";

	@Before
	public void connect() {
		SlotHTest.start();
		AutoBot.cinitclone();
		CommandHandler.cinitclone();
		DailyQuestBot.cinitclone();
		GameData.load(World.parse(WORLD));
		// A new server for each test means no server state carries over between tests.
		PacketSender.server = new GameServer(World.parse(WORLD), new ServerLink());
		Log.lines.removeAllElements();
	}

	@After
	public void disconnect() throws Exception {
		// Starting a DailyQuestBot with false ends any quest loop a test left running.
		new DailyQuestBot(false).start();
		AutoBot.cinitclone();
		CommandHandler.cinitclone();
		PacketSender.server = null;
		Thread.sleep(300);
	}

	private static void chat(String text) {
		CommandHandler.getInstance().processCommand(text);
	}

	@Test
	public void zoneChangeIsAnsweredAndTheWalkGoesBack() throws Exception {
		chat("k4");
		// The zone change walks to NPC 25, asks for zone 4, and once answered walks back to the
		// starting spot (100, 200).
		Emulated.expect(new String[] {"move 300 300", "changeZone 4 -1", "answer 117", "move 100 200"});
		assertEquals(4, Cleanup.zone);
		assertFalse(CommandHandler.teleporting);
	}

	@Test
	public void sentPositionsAndPortalsAreRecorded() throws Exception {
		TextUtil.moveTo(150, 160);
		AutoBot.autoNextMap = true;
		PacketSender.getInstance().usePortal();
		Emulated.expect(new String[] {"move 150 160", "portal", "answer 117"});
		assertEquals(150, ThreadUtil.savedX);
		// The portal entry is keyed by the map id 5 it was used from and holds the last sent
		// position; the answer moves the map to 6.
		MapPoint spot = (MapPoint) AutoBot.mapPortals.get(new Short((short) 5));
		assertEquals(160, spot.y);
		assertEquals(6, MapState.mapId);
	}

	@Test
	public void afterADeathAutoNextMapWalksBackThroughTheRecordedPortal() throws Exception {
		chat("chs");
		TextUtil.moveTo(150, 160);
		PacketSender.getInstance().usePortal();
		Emulated.expect(new String[] {"portal", "answer 117"});
		TextUtil.moveTo(0, 0);
		// The move to (0, 0) draws answer -11, after which a reviveHere goes out.
		Emulated.expect(new String[] {"answer -11", "reviveHere", "answer -10"});
		PacketSender.getInstance().returnHome();
		// returnHome then walks back to the recorded spot (150, 160), takes the portal again and
		// moves on to (0, 0).
		Emulated.expect(new String[] {"answer 117", "move 150 160", "portal", "answer 117", "move 0 0"});
	}

	@Test
	public void farPickupEndsWhenThePickupIsAnswered() throws Exception {
		chat("put");
		chat("nhatxa");
		Emulated.expect(new String[] {"pickup 31", "answer -14"});
		// The answered pickup removes the item, and the pickup loop stops.
		assertEquals(0, GameData.items.size());
		assertFalse(AutoBot.looping);
	}

	@Test
	public void autoKillPicksUpNearTheMonstersItHit() throws Exception {
		chat("put");
		Actor.getLocal().pickTarget = (GroundItem) GameData.groundItems.elementAt(0);
		chat("at");
		// After the attack on monster 11 is answered, the item marked with put is picked up.
		Emulated.expect(new String[] {"attack mobs=[11] chars=[] type=1", "answer -4", "pickup 31", "answer -14"});
	}

	@Test
	public void dailyQuestsRunUntilNpc25SaysTheDayIsOver() throws Exception {
		chat("nv");
		Emulated.expect(new String[] {"menu 25 0 3", "answer 117", "attack mobs=[11] chars=[] type=1", "answer -4",
				"move 0 0", "answer -11", "returnHome", "answer 117", "menu 25 0 2", "answer 98",
				"menu 25 0 0", "answer 38", "answer 96"});
		Emulated.expect(new String[] {"menu 25 0 2", "answer 98", "menu 25 0 0", "answer 38"});
		// Waits up to 50 × 20 ms, about one second, for the quest loop to stop.
		for (int wait = 0; wait < 50 && DailyQuestBot.running; wait++) {
			Thread.sleep(20);
		}
		assertFalse(DailyQuestBot.running);
		// Twenty quests are counted by the time NPC 25 ends the day.
		assertEquals(20, DailyQuestBot.questsDone);
	}
}
