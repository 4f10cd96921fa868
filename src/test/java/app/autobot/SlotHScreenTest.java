/*
 * Tests slot h's screens under the emulated runner against a world with two filled character
 * slots, Healer and Second. setUp starts the slot, loads that world and enters the main screen.
 * The character-select test presses keys 4 and 6 and expects a create, a return to the start and a
 * select of Healer.
 */
package app.autobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Emulated;
import host.Log;
import host.World;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

// The rules that slot h's own screens rest on.
@RunWith(Emulated.class)
public class SlotHScreenTest {
	@Before
	public void setUp() {
		SlotHTest.start();
		GameData.load(World.parse(SlotHTest.WORLD + "slot Healer 40\nslot Second 12\n"));
		// Clearing the log leaves only this test's lines for the contains checks below.
		Log.lines.removeAllElements();
		main.game.clearScreen();
		main.game.mainScreen.enter();
	}

	@Test
	public void characterSelectWrapsAndLaunchesAFilledEntryOrGoesOnFromAnEmptyOne() throws Exception {
		SaveSlotScreen menu = SaveSlotScreen.getInstance();
		main.game.keyPressed[4] = true;
		menu.handleInput();
		menu.handleEvent(1000, null);
		main.game.mainScreen.enter();
		main.game.keyPressed[6] = true;
		menu.handleInput();
		menu.handleEvent(1000, null);
		Emulated.expect(new String[] {"create character", "back to the start", "selectChar Healer"});
	}

	@Test
	public void aTapOnAnEntryLaunchesItFiveTicksLater() throws Exception {
		SaveSlotScreen menu = SaveSlotScreen.getInstance();
		// the middle entry of the strip at 176 x 208
		main.game.pointerX = 90;
		main.game.pointerY = 112;
		main.game.pointerDown = true;
		main.game.pointerReleased = true;
		menu.handleInput();
		// Four updates must not launch the tapped entry yet; the fifth does.
		for (int tick = 0; tick < 4; tick++) {
			menu.update();
		}
		assertFalse(Log.lines.contains("selectChar Second"));
		menu.update();
		assertTrue(Log.lines.contains("selectChar Second"));
	}

	@Test
	public void trigonometryTablesGiveTheAnglesBack() {
		// Results are scaled by 1024, so cos 60 gives 512, half of 1024.
		assertEquals(1024, Trig.cos(0));
		assertEquals(512, Trig.cos(60));
		assertEquals(-1024, Trig.sin(270));
		assertEquals(45, Trig.atan2(10, 10));
		assertEquals(135, Trig.atan2(-10, 10));
		assertEquals(315, Trig.atan2(10, -10));
	}
}
