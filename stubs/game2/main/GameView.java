// Stand-in for the game client of slot g: the game view. Its chat box hands what I type to the mod's
// command handler, a received chat line goes to the mod's incoming-chat hook, the menu opens the
// mod's forms and sends the portal and return-home requests, and a direction key walks a step when
// pressed and on each frame while it is held. It draws the effects, centred on my character, over
// the world summary.
package game2.main;

import game2.AutoSmsScreen;
import game2.ChatCommands;
import game2.ChatConfigForm;
import game2.Codes;
import game2.Effect;
import game2.GameUtil;
import game2.GfxContext;
import game2.PacketSender;
import game2.Player;
import game2.SettingsScreen;
import host.HostCanvas;

import javax.microedition.lcdui.Command;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class GameView extends HostCanvas {
	private final Command chat = add("Chat");
	private final Command incoming = add("Incoming chat");
	private final Command settings = add("Settings");
	private final Command autoChat = add("Auto chat");
	private final Command privateMessage = add("Private message");
	private final Command portal = add("Portal");
	private final Command home = add("Return home");
	private final SettingsScreen settingsScreen = new SettingsScreen();
	private final ChatConfigForm chatConfigForm = new ChatConfigForm();
	private final AutoSmsScreen autoSmsScreen = new AutoSmsScreen();

	public GameView(MIDlet midlet) {
		super(midlet);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == chat) {
			ask("Chat", TextField.ANY, new Answer() {
				public void answer(String text) {
					ChatCommands.getInstance().handleCommand(text);
				}
			});
		} else if (c == incoming) {
			ask("Incoming chat", TextField.ANY, new Answer() {
				public void answer(String text) {
					ChatCommands.handleChat(text);
				}
			});
		} else if (c == settings) {
			settingsScreen.show();
		} else if (c == autoChat) {
			chatConfigForm.loadSettings();
		} else if (c == privateMessage) {
			autoSmsScreen.show();
		} else if (c == portal) {
			PacketSender.getInstance().usePortal();
		} else if (c == home) {
			PacketSender.getInstance().returnHome();
		}
	}

	protected void keyPressed(int keyCode) {
		hold(GameClient.keysDown, keyCode, true);
		press(keyCode, ChatCommands.threshold);
	}

	protected void keyReleased(int keyCode) {
		hold(GameClient.keysDown, keyCode, false);
	}

	// one pass of the game loop: a held direction key walks my character by the step that s<N> sets,
	// and the effects update, and those done leave
	public void tick() {
		GameClient.tick++;
		walkHeld(GameClient.keysDown, ChatCommands.threshold);
		Vector effects = Effect.effects;
		for (int i = effects.size() - 1; i >= 0; i--) {
			((Effect) effects.elementAt(i)).update();
		}
		for (int i = 0; i < Effect.removed.size(); i++) {
			effects.removeElement(Effect.removed.elementAt(i));
		}
		Effect.removed.removeAllElements();
		repaint();
	}

	protected void paint(Graphics g) {
		super.paint(g);
		// the world around my character
		GameClient.cameraX = Player.current().x - getWidth() / 2;
		GameClient.cameraY = Player.current().y - getHeight() / 2;
		GfxContext gfx = new GfxContext(g);
		gfx.translate(-GameClient.cameraX, -GameClient.cameraY);
		for (int i = 0; i < Effect.effects.size(); i++) {
			((Effect) Effect.effects.elementAt(i)).paint(gfx);
		}
	}

	protected void walk(int dx, int dy) {
		GameUtil.moveTo(Player.current().x + dx, Player.current().y + dy);
	}

	protected String[] summary() {
		Player me = Player.current();
		return new String[] {
			"Slot g: " + me.name + " (" + me.x + "," + me.y + ") hp " + me.hp,
			"map " + Codes.currentMap + " zone " + Codes.zone,
			"target: " + (me.targetMonster != null ? "mob " + me.targetMonster.id : "-") + (me.targetPlayer != null ? " player " + me.targetPlayer.name : ""),
		};
	}
}
