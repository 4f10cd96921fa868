// Stand-in for the game client of slot d: its game canvas. Nothing in the mod starts its jobs, so the
// menu does what the game did for it.
package bot2.main;

import host.HostCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import bot2.CombatThread;
import bot2.BuffThread;
import bot2.AutoHealThread;
import bot2.AutoKhuThread;
import bot2.GameObject;
import bot2.Commands;
import bot2.BotConfig;
import bot2.SettingsForm;
import bot2.WaypointThread;

public class ScreenHolder extends HostCanvas {
	public static ScreenHolder mainScreen;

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

	public ScreenHolder(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		GameObject me = GameObject.current();
		if (c == attack && (BotConfig.TuDanh = !BotConfig.TuDanh)) {
			new CombatThread().start();
		} else if (c == buff && (BotConfig.autoBuff = !BotConfig.autoBuff)) {
			new BuffThread().start();
		} else if (c == revive && (BotConfig.autoHS = !BotConfig.autoHS)) {
			new AutoHealThread().start();
		} else if (c == zones && (BotConfig.autoCK = !BotConfig.autoCK)) {
			new AutoKhuThread().start();
		} else if (c == patrol && (BotConfig.autoCV = !BotConfig.autoCV)) {
			new WaypointThread().start();
		} else if (c == point) {
			WaypointThread.addPoint(me.x, me.y);
		} else if (c == clear) {
			WaypointThread.clearPoints();
		} else if (c == name && me.targetPlayer != null) {
			BotConfig.nameHS.addElement(me.targetPlayer.name);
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
		GameObject me = GameObject.current();
		BotConfig.move(me.x + dx, me.y + dy);
	}

	protected String[] summary() {
		GameObject me = GameObject.current();
		return new String[] {
			"Slot d: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp + " zone " + Commands.zone,
			"target: " + (me.target != null ? "mob hp " + me.target.hp : "-") + (me.targetPlayer != null ? " player " + me.targetPlayer.name : ""),
			"attack " + BotConfig.TuDanh + " buff " + BotConfig.autoBuff + " revive " + BotConfig.autoHS,
			"zones " + BotConfig.autoCK + " patrol " + BotConfig.autoCV + " points " + WaypointThread.ViTri.size(),
			"revive list " + BotConfig.nameHS,
		};
	}
}
