// Stand-in for the game client of slot f: its game canvas. Nothing in the mod starts its jobs, so the
// menu does what the game did for it.
package game.main;

import host.HostCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import game.bot.AutoAttackThread;
import game.bot.BuffThread;
import game.bot.AutoHealThread;
import game.bot.ZoneCycleThread;
import game.bot.GameObject;
import game.bot.Commands;
import game.bot.BotConfig;
import game.bot.SettingsForm;
import game.bot.PatrolThread;

public class MainScreen extends HostCanvas {
	public static MainScreen canvas;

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

	public MainScreen(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		GameObject me = GameObject.getMyChar();
		if (c == attack && (BotConfig.TuDanh = !BotConfig.TuDanh)) {
			new AutoAttackThread().start();
		} else if (c == buff && (BotConfig.autoBuff = !BotConfig.autoBuff)) {
			new BuffThread().start();
		} else if (c == revive && (BotConfig.autoHS = !BotConfig.autoHS)) {
			new AutoHealThread().start();
		} else if (c == zones && (BotConfig.autoCK = !BotConfig.autoCK)) {
			new ZoneCycleThread().start();
		} else if (c == patrol && (BotConfig.autoCV = !BotConfig.autoCV)) {
			new PatrolThread().start();
		} else if (c == point) {
			PatrolThread.addPoint(me.x, me.y);
		} else if (c == clear) {
			PatrolThread.clearPoints();
		} else if (c == name && me.targetChar != null) {
			BotConfig.nameHS.addElement(me.targetChar.name);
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
			"Slot f: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp + " zone " + Commands.zoneId,
			"target: " + (me.targetMob != null ? "mob hp " + me.targetMob.hp : "-") + (me.targetChar != null ? " player " + me.targetChar.name : ""),
			"attack " + BotConfig.TuDanh + " buff " + BotConfig.autoBuff + " revive " + BotConfig.autoHS,
			"zones " + BotConfig.autoCK + " patrol " + BotConfig.autoCV + " points " + PatrolThread.ViTri.size(),
			"revive list " + BotConfig.nameHS,
		};
	}
}
