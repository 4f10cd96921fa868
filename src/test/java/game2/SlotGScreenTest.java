/*
 * Checks slot g's character-select menu, its tap handling, the trigonometry tables and the
 * lifetime of attack effects. Each test drives the code directly and reads Log.lines or the effect
 * list. setUp reuses SlotGTest's start and reloads its world with two extra slot rows, Healer and
 * Second, so the select menu has entries to show.
 */
package game2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game2.main.AppScreens;
import game2.main.GameClient;
import game2.main.GameView;
import host.Emulated;
import host.Log;
import host.World;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

// The rules that slot g's own screens and effects rest on.
@RunWith(Emulated.class)
public class SlotGScreenTest {
	@Before
	public void setUp() {
		// SlotGTest.start returns at once after its first run. Emulated loads every test class
		// with one shared loader, so its flag is shared by all slot g test classes.
		SlotGTest.start();
		GameData.load(World.parse(SlotGTest.WORLD + "slot Healer 40\nslot Second 12\n"));
		// Both lists are cleared so that counts and expect see only what this test adds.
		Effect.effects.removeAllElements();
		Log.lines.removeAllElements();
	}

	@Test
	public void characterSelectWrapsAndLaunchesAFilledEntryOrGoesBackFromAnEmptyOne() throws Exception {
		GameClient.startup();
		GameClient.firstScreen.enter();
		SaveSlotMenu menu = SaveSlotMenu.getInstance();
		// Index 4 and then index 6 are pressed, each followed by command 1000. Expect requires the
		// first to log going back and the second to select Healer, in that order.
		GameClient.keysPressed[4] = true;
		menu.handleInput();
		menu.onCommand(1000, null);
		GameClient.keysPressed[6] = true;
		menu.handleInput();
		menu.onCommand(1000, null);
		Emulated.expect(new String[] {"back to the start", "selectChar Healer"});
	}

	@Test
	public void aTapOnAnEntryLaunchesItFiveTicksLater() throws Exception {
		GameClient.startup();
		GameClient.firstScreen.enter();
		SaveSlotMenu menu = SaveSlotMenu.getInstance();
		// the middle entry of the strip at 176 x 208
		GameClient.pointerX = 90;
		GameClient.pointerY = 112;
		GameClient.pointerHeld = true;
		GameClient.pointerReleased = true;
		menu.handleInput();
		// Four updates after the tap log nothing; the launch lands on the fifth.
		for (int tick = 0; tick < 4; tick++) {
			menu.update();
		}
		assertFalse(Log.lines.contains("selectChar Second"));
		menu.update();
		assertTrue(Log.lines.contains("selectChar Second"));
	}

	@Test
	public void trigonometryTablesGiveTheAnglesBack() {
		// Values are scaled so that 1024 stands for 1, with angles in degrees: cos 60 gives 512,
		// half of 1024.
		assertEquals(1024, TrigMath.cos(0));
		assertEquals(512, TrigMath.cos(60));
		assertEquals(-1024, TrigMath.sin(270));
		// atan2(-10, 10) gives 135 and atan2(10, -10) gives 315. So the first argument is the x
		// side and the second the y side, and angles come back in 0 to 359 rather than negative.
		assertEquals(45, TrigMath.atan2(10, 10));
		assertEquals(135, TrigMath.atan2(-10, 10));
		assertEquals(315, TrigMath.atan2(10, -10));
	}

	@Test
	public void attackEffectsEndOnTheirOwn() {
		Player.current().targetMonster = (Monster) GameData.monsters.elementAt(0);
		AutoBot.collectTargets();
		// Focusing monster 0 makes collectTargets add three effects to the list setUp emptied.
		assertEquals(3, Effect.effects.size());
		GameView view = (GameView) AppScreens.gameScreen;
		// The effects outlast seven ticks. The eighth leaves a trail effect at the head of the
		// list, and four more ticks end them all.
		for (int tick = 0; tick < 7; tick++) {
			view.tick();
		}
		assertEquals(3, Effect.effects.size());
		view.tick();
		assertTrue(Effect.effects.elementAt(0) instanceof TrailEffect);
		for (int tick = 0; tick < 4; tick++) {
			view.tick();
		}
		assertEquals(0, Effect.effects.size());
	}
}
