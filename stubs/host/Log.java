// Stand-in for the game client: every request that a slot's service stand-in gets is one line here,
// printed to stdout and drawn on the host canvas.
package host;

import java.util.Vector;

public class Log {
	public static final Vector lines = new Vector();
	public static HostCanvas canvas;

	public static void line(String text) {
		System.out.println(text);
		synchronized (lines) {
			lines.addElement(text);
			if (lines.size() > 100) {
				lines.removeElementAt(0);
			}
		}
		if (canvas != null) {
			canvas.repaint();
		}
	}
}
