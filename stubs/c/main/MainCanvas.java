// Stand-in for the game client of slot c: its game canvas. Nothing in the mod starts its jobs, so the
// menu does what the game did for it.
package c.main;

import host.HostCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import app.bot.AutoAttacker;
import app.bot.AutoBuffer;
import app.bot.AutoSupport;
import app.bot.ZoneSwitcher;
import app.bot.Player;
import app.bot.MapInfo;
import app.bot.AutoManager;
import app.bot.SettingsForm;
import app.bot.PatrolThread;

public class MainCanvas extends HostCanvas {
	public static MainCanvas instance;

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

	public MainCanvas(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		Player me = Player.getMyPlayer();
		if (c == attack && (AutoManager.TuDanh = !AutoManager.TuDanh)) {
			new AutoAttacker().start();
		} else if (c == buff && (AutoManager.autoBuff = !AutoManager.autoBuff)) {
			new AutoBuffer().start();
		} else if (c == revive && (AutoManager.autoHS = !AutoManager.autoHS)) {
			new AutoSupport().start();
		} else if (c == zones && (AutoManager.autoCK = !AutoManager.autoCK)) {
			new ZoneSwitcher().start();
		} else if (c == patrol && (AutoManager.autoCV = !AutoManager.autoCV)) {
			new PatrolThread().start();
		} else if (c == point) {
			PatrolThread.addPoint(me.x, me.y);
		} else if (c == clear) {
			PatrolThread.clearPoints();
		} else if (c == name && me.focusedPlayer != null) {
			AutoManager.nameHS.addElement(me.focusedPlayer.name);
		} else if (c == zone) {
			ask("Zone", TextField.NUMERIC, new Answer() {
				public void answer(String text) {
					AutoManager.chuyenKhu(Integer.parseInt(text));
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
		Player me = Player.getMyPlayer();
		AutoManager.move(me.x + dx, me.y + dy);
	}

	protected String[] summary() {
		Player me = Player.getMyPlayer();
		return new String[] {
			"Slot c: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp + " zone " + MapInfo.zoneId,
			"target: " + (me.focusedMob != null ? "mob hp " + me.focusedMob.hp : "-") + (me.focusedPlayer != null ? " player " + me.focusedPlayer.name : ""),
			"attack " + AutoManager.TuDanh + " buff " + AutoManager.autoBuff + " revive " + AutoManager.autoHS,
			"zones " + AutoManager.autoCK + " patrol " + AutoManager.autoCV + " points " + PatrolThread.ViTri.size(),
			"revive list " + AutoManager.nameHS,
		};
	}
}
