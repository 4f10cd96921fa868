// Stand-in for the game client of slot h: the game view. Its chat box hands what I type to the mod's
// command handler, a received chat line goes to the mod's incoming-chat hook, and the menu opens the
// mod's forms.
package app.autobot.main;

import app.autobot.Actor;
import app.autobot.AutoSmsForm;
import app.autobot.Cleanup;
import app.autobot.CommandHandler;
import app.autobot.MapState;
import app.autobot.SettingsForm;
import app.autobot.TextUtil;
import host.HostCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class GameView extends HostCanvas {
	private final Command chat = add("Chat");
	private final Command incoming = add("Incoming chat");
	private final Command settings = add("Cài đặt");
	private final Command privateMessage = add("Tin nhắn riêng");
	private final SettingsForm settingsForm = new SettingsForm();
	private final AutoSmsForm autoSmsForm = new AutoSmsForm();

	public GameView(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == chat) {
			ask("Chat", TextField.ANY, new Answer() {
				public void answer(String text) {
					CommandHandler.getInstance().processCommand(text);
				}
			});
		} else if (c == incoming) {
			ask("Incoming chat", TextField.ANY, new Answer() {
				public void answer(String text) {
					CommandHandler.handleIncomingChat(text);
				}
			});
		} else if (c == settings) {
			settingsForm.show();
		} else if (c == privateMessage) {
			autoSmsForm.show();
		}
	}

	protected void walk(int dx, int dy) {
		TextUtil.moveTo(Actor.getLocal().x + dx, Actor.getLocal().y + dy);
	}

	protected String[] summary() {
		Actor me = Actor.getLocal();
		return new String[] {
			"Slot h: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp,
			"map " + MapState.mapId + " zone " + Cleanup.mapId,
			"target: " + (me.pickTarget != null ? "mob " + me.pickTarget.itemId : "-") + (me.targetActor != null ? " player " + me.targetActor.name : ""),
		};
	}
}
