// Stand-in for the game client of slot e: its game canvas. Nothing in the mod starts its jobs, so the
// menu does what the game did for it.
package game.main;

import host.HostCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import game.AutoAttackThread;
import game.AutoBuffThread;
import game.AutoReviveThread;
import game.ZoneCycleThread;
import game.GameObject;
import game.Commands;
import game.BotConfig;
import game.SettingsForm;
import game.PathWalkThread;

public class ScreenRegistry extends HostCanvas {
	public static ScreenRegistry gameScreen;

	private final Command attack = add("Auto attack");
	private final Command buff = add("Auto buff");
	private final Command revive = add("Auto revive");
	private final Command zones = add("Zone cycle");
	private final Command patrol = add("Patrol");
	private final Command point = add("Add point");
	private final Command clear = add("Clear points");
	private final Command name = add("Revive focused");
	private final Command zone = add("Change zone");
	private final Command settings = add("Settings");
	private SettingsForm form;

	public ScreenRegistry(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		GameObject me = GameObject.getMyChar();
		if (c == attack && (BotConfig.TuDanh = !BotConfig.TuDanh)) {
			new AutoAttackThread().start();
		} else if (c == buff && (BotConfig.autoBuff = !BotConfig.autoBuff)) {
			new AutoBuffThread().start();
		} else if (c == revive && (BotConfig.autoHS = !BotConfig.autoHS)) {
			new AutoReviveThread().start();
		} else if (c == zones && (BotConfig.autoCK = !BotConfig.autoCK)) {
			new ZoneCycleThread().start();
		} else if (c == patrol && (BotConfig.autoCV = !BotConfig.autoCV)) {
			new PathWalkThread().start();
		} else if (c == point) {
			PathWalkThread.addPoint(me.x, me.y);
		} else if (c == clear) {
			PathWalkThread.clearPoints();
		} else if (c == name && me.focusedChar != null) {
			BotConfig.nameHS.addElement(me.focusedChar.name);
		} else if (c == zone) {
			ask("Zone", TextField.NUMERIC, new Answer() {
				public void answer(String text) {
					BotConfig.chuyenKhu(Integer.parseInt(text));
				}
			});
		} else if (c == settings) {
			if (form == null) {
				form = new SettingsForm();
			}
			form.update();
		}
		repaint();
	}

	protected void walk(int dx, int dy) {
		GameObject me = GameObject.getMyChar();
		BotConfig.move(me.x + dx, me.y + dy);
	}

	protected String[] summary() {
		GameObject me = GameObject.getMyChar();
		return new String[] {
			"Slot e: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp + " zone " + Commands.zoneId,
			"target: " + (me.focusedMonster != null ? "mob hp " + me.focusedMonster.hp : "-") + (me.focusedChar != null ? " player " + me.focusedChar.name : ""),
			"attack " + BotConfig.TuDanh + " buff " + BotConfig.autoBuff + " revive " + BotConfig.autoHS,
			"zones " + BotConfig.autoCK + " patrol " + BotConfig.autoCV + " points " + PathWalkThread.ViTri.size(),
			"revive list " + BotConfig.nameHS,
		};
	}
}
