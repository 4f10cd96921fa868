// Stand-in for the game client of slot b: its game canvas. Nothing in the mod starts its jobs, so the
// menu does what the game did for it.
package bot.main;

import host.HostCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import bot.AttackThread;
import bot.AutoBuffThread;
import bot.AutoReviveThread;
import bot.ZoneCycler;
import bot.GameContext;
import bot.Commands;
import bot.Config;
import bot.SettingsForm;
import bot.PositionWalker;

public class GameScreen extends HostCanvas {
	public static GameScreen screen;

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

	public GameScreen(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		GameContext me = GameContext.getMyChar();
		if (c == attack && (Config.TuDanh = !Config.TuDanh)) {
			new AttackThread().start();
		} else if (c == buff && (Config.autoBuff = !Config.autoBuff)) {
			new AutoBuffThread().start();
		} else if (c == revive && (Config.autoHS = !Config.autoHS)) {
			new AutoReviveThread().start();
		} else if (c == zones && (Config.autoCK = !Config.autoCK)) {
			new ZoneCycler().start();
		} else if (c == patrol && (Config.autoCV = !Config.autoCV)) {
			new PositionWalker().start();
		} else if (c == point) {
			PositionWalker.addPoint(me.x, me.y);
		} else if (c == clear) {
			PositionWalker.clearPoints();
		} else if (c == name && me.targetChar != null) {
			Config.nameHS.addElement(me.targetChar.name);
		} else if (c == zone) {
			ask("Zone", TextField.NUMERIC, new Answer() {
				public void answer(String text) {
					Config.chuyenKhu(Integer.parseInt(text));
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
		GameContext me = GameContext.getMyChar();
		Config.move(me.x + dx, me.y + dy);
	}

	protected String[] summary() {
		GameContext me = GameContext.getMyChar();
		return new String[] {
			"Slot b: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp + " zone " + Commands.zone,
			"target: " + (me.targetMob != null ? "mob hp " + me.targetMob.hp : "-") + (me.targetChar != null ? " player " + me.targetChar.name : ""),
			"attack " + Config.TuDanh + " buff " + Config.autoBuff + " revive " + Config.autoHS,
			"zones " + Config.autoCK + " patrol " + Config.autoCV + " points " + PositionWalker.ViTri.size(),
			"revive list " + Config.nameHS,
		};
	}
}
