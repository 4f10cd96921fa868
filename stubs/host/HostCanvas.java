// Stand-in for the game client: the game canvas of a slot. It draws a short summary of the world and
// the last log lines, carries the Commands that the slot gives it, and walks my character with the
// direction keys.
package host;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import lib.Canvas;
import lib.Display;
import lib.TextBox;

public abstract class HostCanvas extends Canvas implements CommandListener {
	public interface Answer {
		void answer(String text);
	}

	// the length of one step of my character
	protected static final int STEP = 10;

	protected final MIDlet midlet;
	private int priority;

	protected HostCanvas(MIDlet midlet) {
		this.midlet = midlet;
		setCommandListener(this);
		Log.canvas = this;
	}

	// The lines of the world summary, drawn above the log.
	protected abstract String[] summary();

	// Puts my character (dx, dy) further and sends my position, through the slot's own move request.
	protected abstract void walk(int dx, int dy);

	// the game's number of a direction key, on the d-pad or the keypad: 2 up, 4 left, 6 right, 8 down; 0 for the others
	protected int direction(int keyCode) {
		if (keyCode == KEY_NUM2 || keyCode == KEY_NUM4 || keyCode == KEY_NUM6 || keyCode == KEY_NUM8) {
			return keyCode - KEY_NUM0;
		}
		int action = getGameAction(keyCode);
		return action == UP ? 2 : action == LEFT ? 4 : action == RIGHT ? 6 : action == DOWN ? 8 : 0;
	}

	// a direction key stays held in keys, the game's own array by its key numbers, until it is released
	protected void hold(boolean[] keys, int keyCode, boolean down) {
		int key = direction(keyCode);
		if (key != 0) {
			keys[key] = down;
		}
	}

	// while a direction key is held in keys, each pass of the game's loop walks my character a step
	protected void walkHeld(boolean[] keys, int step) {
		int dx = (keys[6] ? step : 0) - (keys[4] ? step : 0);
		int dy = (keys[8] ? step : 0) - (keys[2] ? step : 0);
		if (dx != 0 || dy != 0) {
			walk(dx, dy);
			repaint();
		}
	}

	// each press of a direction key walks my character one step, as the game did
	protected void keyPressed(int keyCode) {
		press(keyCode, STEP);
	}

	// a press of a direction key, however short, walks my character one step of the given length
	protected void press(int keyCode, int step) {
		int key = direction(keyCode);
		if (key != 0) {
			walk(key == 4 ? -step : key == 6 ? step : 0, key == 2 ? -step : key == 8 ? step : 0);
			repaint();
		}
	}

	protected Command add(String label) {
		Command command = new Command(label, Command.SCREEN, ++priority);
		addCommand(command);
		return command;
	}

	public void show() {
		Display.getDisplay(midlet).setCurrent(this);
	}

	// Asks for one line of text, as the game's own text boxes did, then comes back to the canvas.
	public void ask(String title, int constraints, final Answer answer) {
		final TextBox box = new TextBox(title, "", 100, constraints);
		final Command ok = new Command("OK", Command.OK, 1);
		box.addCommand(ok);
		box.addCommand(new Command("Back", Command.BACK, 1));
		box.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				show();
				if (c == ok) {
					answer.answer(box.getString());
				}
			}
		});
		Display.getDisplay(midlet).setCurrent(box);
	}

	protected void paint(Graphics g) {
		Font font = Font.getDefaultFont();
		int h = font.getHeight();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		g.setFont(font);
		String[] top = summary();
		int y = 0;
		for (int i = 0; i < top.length; i++, y += h) {
			g.drawString(top[i], 0, y, Graphics.TOP | Graphics.LEFT);
		}
		g.setColor(0x0000AA);
		synchronized (Log.lines) {
			int fit = (getHeight() - y) / h;
			for (int i = Math.max(0, Log.lines.size() - fit); i < Log.lines.size(); i++, y += h) {
				g.drawString((String) Log.lines.elementAt(i), 0, y, Graphics.TOP | Graphics.LEFT);
			}
		}
	}
}
