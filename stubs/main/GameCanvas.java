// Stand-in for the game client of slot a: its game canvas. Nothing in the mod starts its jobs, so the
// menu does what the game did for it.
package main;

import host.HostCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import unnamed.AutoAttackThread;
import unnamed.AutoBuffThread;
import unnamed.AutoReviveThread;
import unnamed.AutoZoneThread;
import unnamed.Character;
import unnamed.PacketCodes;
import unnamed.Settings;
import unnamed.SettingsForm;
import unnamed.TeleportThread;

public class GameCanvas extends HostCanvas {
	public static GameCanvas instance;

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

	public GameCanvas(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		Character me = Character.current();
		if (c == attack && (Settings.TuDanh = !Settings.TuDanh)) {
			new AutoAttackThread().start();
		} else if (c == buff && (Settings.autoBuff = !Settings.autoBuff)) {
			new AutoBuffThread().start();
		} else if (c == revive && (Settings.autoHS = !Settings.autoHS)) {
			new AutoReviveThread().start();
		} else if (c == zones && (Settings.autoCK = !Settings.autoCK)) {
			new AutoZoneThread().start();
		} else if (c == patrol && (Settings.autoCV = !Settings.autoCV)) {
			new TeleportThread().start();
		} else if (c == point) {
			TeleportThread.addPoint(me.x, me.y);
		} else if (c == clear) {
			TeleportThread.clearPoints();
		} else if (c == name && me.targetPlayer != null) {
			Settings.nameHS.addElement(me.targetPlayer.name);
		} else if (c == zone) {
			ask("Zone", TextField.NUMERIC, new Answer() {
				public void answer(String text) {
					Settings.chuyenKhu(Integer.parseInt(text));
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
		Character me = Character.current();
		Settings.move(me.x + dx, me.y + dy);
	}

	protected String[] summary() {
		Character me = Character.current();
		return new String[] {
			"Slot a: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp + " zone " + PacketCodes.zone,
			"target: " + (me.target != null ? "mob hp " + me.target.hp : "-") + (me.targetPlayer != null ? " player " + me.targetPlayer.name : ""),
			"attack " + Settings.TuDanh + " buff " + Settings.autoBuff + " revive " + Settings.autoHS,
			"zones " + Settings.autoCK + " patrol " + Settings.autoCV + " points " + TeleportThread.ViTri.size(),
			"revive list " + Settings.nameHS,
		};
	}
}
