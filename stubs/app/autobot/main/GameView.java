// Stand-in for the game client of slot h: the game view. Its chat box hands what I type to the mod's
// command handler, a received chat line goes to the mod's incoming-chat hook, the menu opens the
// mod's forms and sends the portal and return-home requests, and a direction key walks a step when
// pressed and on each frame while it is held.
package app.autobot.main;

import app.autobot.Actor;
import app.autobot.AutoSmsForm;
import app.autobot.Cleanup;
import app.autobot.CommandHandler;
import app.autobot.MapState;
import app.autobot.PacketSender;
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
	private final Command portal = add("Portal");
	private final Command home = add("Return home");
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
		} else if (c == portal) {
			PacketSender.getInstance().usePortal();
		} else if (c == home) {
			PacketSender.getInstance().returnHome();
		}
	}

	protected void keyPressed(int keyCode) {
		hold(main.game.keyPressed, keyCode, true);
		press(keyCode, CommandHandler.rangeLimit);
	}

	protected void keyReleased(int keyCode) {
		hold(main.game.keyPressed, keyCode, false);
	}

	// one pass of the game loop: a held direction key walks my character by the step that s<N> sets
	public void tick() {
		walkHeld(main.game.keyPressed, CommandHandler.rangeLimit);
	}

	protected void walk(int dx, int dy) {
		TextUtil.moveTo(Actor.getLocal().x + dx, Actor.getLocal().y + dy);
	}

	protected String[] summary() {
		Actor me = Actor.getLocal();
		return new String[] {
			"Slot h: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp,
			"map " + MapState.mapId + " zone " + Cleanup.zone,
			"target: " + (me.pickTarget != null ? "mob " + me.pickTarget.itemId : "-") + (me.targetActor != null ? " player " + me.targetActor.name : ""),
		};
	}
}
