// Stand-in for the game client: the game canvas of a slot. It draws a short summary of the world and
// the last log lines, and carries the Commands that the slot gives it.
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

	protected final MIDlet midlet;
	private int priority;

	protected HostCanvas(MIDlet midlet) {
		this.midlet = midlet;
		setCommandListener(this);
		Log.canvas = this;
	}

	// The lines of the world summary, drawn above the log.
	protected abstract String[] summary();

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
