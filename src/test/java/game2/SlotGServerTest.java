/*
 * Runs slot g against a GameServer on a loopback port chosen for each test, checking what the
 * client and the server log over a real socket. connect loads the same world text into the client
 * and, on a second thread, into the server. It then installs a GameConnection handler and opens
 * the connection. disconnect resets the bot's statics, closes both ends and waits for the reader
 * thread. Each test sends chat commands or calls PacketSender and matches the logged order with
 * Emulated.expect.
 */
package game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import game2.main.GameConnection;
import host.Emulated;
import host.Log;
import host.World;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.GameServer;

// Slot g against the game server stand-in, started on a free loopback port for each test.
@RunWith(Emulated.class)
public class SlotGServerTest {
	/**
	 * The me row has 500 where SlotGTest's has 50, and a task row is added. The server parses the
	 * same text, so both sides share ids and positions.
	 */
	static final String WORLD = "me 1 Healer 100 200 500 500 6 40\nskill 60 40 3 100\nmap 5 3 Forest\n"
			+ "mob 11 5 120 200 300\nnpc 25 300 300 0 0\nitem 31 17 105 200 2\ntask 0 5 0 2 19\nfocus item 31\n";
	private ServerSocket listener;

	@Before
	public void connect() throws Exception {
		SlotGTest.start();
		AutoBot.cinitclone();
		ChatCommands.initStatics();
		TaskRunner.cinitclone();
		GameData.load(World.parse(WORLD));
		// Port 0 lets the system pick a free port, and backlog 1 allows one waiting connection.
		// open reads the port back with getLocalPort.
		listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		new Thread() {
			public void run() {
				try {
					// Any exception from serve only ends this thread; it does not fail the test.
					GameServer.serve(listener, World.parse(WORLD));
				} catch (Exception e) {
				}
			}
		}.start();
		// The log is cleared before connecting, so the "connected" that open expects comes from
		// this test's connection.
		Log.lines.removeAllElements();
		NetClient.getInstance().setHandler(new GameConnection());
		open();
	}

	private void open() throws Exception {
		NetClient.getInstance().connect("socket://127.0.0.1:" + listener.getLocalPort());
		Emulated.expect(new String[] {"connected"});
		// Waits up to 100 × 20 ms, two seconds, for the encrypted flag, and goes on without
		// failing if the flag never sets.
		for (int wait = 0; wait < 100 && !NetClient.getInstance().encrypted; wait++) {
			Thread.sleep(20);
		}
	}

	@After
	public void disconnect() throws Exception {
		// startBot on a TaskRunner built with false is the call these tests use to end a
		// daily-task loop, before the statics are reset.
		new TaskRunner(false).startBot();
		AutoBot.cinitclone();
		ChatCommands.initStatics();
		// the next connection starts once this one's reader has ended
		Thread reader = NetClient.getInstance().readThread;
		NetClient.getInstance().disconnect();
		listener.close();
		// The join is bounded at two seconds, so a reader that never ends cannot hold teardown.
		reader.join(2000);
	}

	private static void chat(String text) {
		ChatCommands.getInstance().handleCommand(text);
	}

	@Test
	public void zoneChangeIsAnsweredAndTheWalkGoesBack() throws Exception {
		chat("k4");
		// k4 walks to the npc at 300,300, changes to zone 4, takes server answer 117, then walks
		// back to 100,200.
		Emulated.expect(new String[] {"move 300 300", "changeZone 4 -1", "answer 117", "move 100 200"});
		assertEquals(4, Codes.zone);
		assertFalse(ChatCommands.teleporting);
	}

	@Test
	public void aReconnectAfterAReadThatOutlivedTheConnectionIsUnderstood() throws Exception {
		// The reader is taken before disconnect and joined, so the connection is fully down before
		// the late read is simulated.
		Thread reader = NetClient.getInstance().readThread;
		NetClient.getInstance().disconnect();
		reader.join(2000);
		try {
			// a message that was still being read when the connection closed
			NetClient.decryptByte(NetClient.getInstance(), (byte) 0);
		} catch (NullPointerException e) {
		}
		// After the late read's NullPointerException is ignored, a new connection must still carry
		// a zone change through.
		open();
		chat("k4");
		Emulated.expect(new String[] {"changeZone 4 -1", "answer 117"});
	}

	@Test
	public void sentPositionsAndPortalsAreRecorded() throws Exception {
		GameUtil.moveTo(150, 160);
		AutoBot.autoNextMap = true;
		PacketSender.getInstance().usePortal();
		Emulated.expect(new String[] {"move 150 160", "portal", "answer 117"});
		// The move to 150,160 is kept in Delay.savedX. The portal records a spot with y 160 under
		// key 5, the first number of the world's map row. The server's answer then sets the
		// current map to 6.
		assertEquals(150, Delay.savedX);
		AppScreens spot = (AppScreens) AutoBot.reviveSpots.get(new Short((short) 5));
		assertEquals(160, spot.y);
		assertEquals(6, Codes.currentMap);
	}

	@Test
	public void afterADeathAutoNextMapWalksBackThroughTheRecordedPortal() throws Exception {
		// chs switches on autoNextMap before the portal at 150,160 is taken, so that portal is the
		// one recorded.
		chat("chs");
		GameUtil.moveTo(150, 160);
		PacketSender.getInstance().usePortal();
		Emulated.expect(new String[] {"portal", "answer 117"});
		// Moving to 0,0 brings answers -11 and -10 around a reviveHere. returnHome is then
		// answered, and the bot walks back to 150,160, takes the portal again and goes on to 0,0.
		GameUtil.moveTo(0, 0);
		Emulated.expect(new String[] {"answer -11", "reviveHere", "answer -10"});
		PacketSender.getInstance().returnHome();
		Emulated.expect(new String[] {"answer 117", "move 150 160", "portal", "answer 117", "move 0 0"});
	}

	@Test
	public void farPickupEndsWhenThePickupIsAnswered() throws Exception {
		// put marks the focused item 31, and nhatxa starts the far pickup. Once the server answers
		// the pickup, the map objects are gone and stepping is off.
		chat("put");
		chat("nhatxa");
		Emulated.expect(new String[] {"pickup 31", "answer -14"});
		assertEquals(0, GameData.mapObjects.size());
		assertFalse(AutoBot.stepping);
	}

	@Test
	public void autoKillPicksUpNearTheMonstersItHit() throws Exception {
		chat("put");
		// With monster 11 focused, put then at give an answered attack followed by a pickup of
		// item 31.
		Player.current().targetMonster = (Monster) GameData.monsters.elementAt(0);
		chat("at");
		Emulated.expect(new String[] {"attack mobs=[11] chars=[] type=1", "answer -4", "pickup 31", "answer -14"});
	}

	@Test
	public void dailyTasksRunUntilNpc25SaysTheDayIsOver() throws Exception {
		// nv runs the daily tasks through npc 25 with menu choices 3, 2 and 0. The second expect
		// waits for the 2 and 0 exchange to come round once more.
		chat("nv");
		Emulated.expect(new String[] {"menu 25 0 3", "answer 117", "attack mobs=[11] chars=[] type=1", "answer -4",
				"move 0 0", "answer -11", "returnHome", "answer 117", "menu 25 0 2", "answer 98",
				"menu 25 0 0", "answer 38", "answer 96"});
		Emulated.expect(new String[] {"menu 25 0 2", "answer 98", "menu 25 0 0", "answer 38"});
		// Waits up to one second for the loop to stop by itself, then checks that 20 tasks were
		// counted.
		for (int wait = 0; wait < 50 && TaskRunner.running; wait++) {
			Thread.sleep(20);
		}
		assertFalse(TaskRunner.running);
		assertEquals(20, TaskRunner.taskCount);
	}
}
