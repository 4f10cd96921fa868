// Stand-in for the game client of slot h: its message reader. Every answer of the game server is
// applied to the world as the client would, logged and handed to the mod's incoming hook.
package app.autobot.main;

import app.autobot.ActionSender;
import app.autobot.Actor;
import app.autobot.Cleanup;
import app.autobot.GameData;
import app.autobot.GroundItem;
import app.autobot.MapState;
import app.autobot.Monster;
import app.autobot.PacketHandler;
import host.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import server.GameServer;

public class ServerLink implements GameServer.Sink {
	public void send(int command, byte[] body) throws IOException {
		apply(command, new DataInputStream(new ByteArrayInputStream(body)));
		Log.line("answer " + command);
		PacketHandler.handlePacket((byte) command, body);
	}

	private static void apply(int command, DataInputStream in) throws IOException {
		Actor me = Actor.getLocal();
		if (command == 117) {
			// arrived: on a map, in a zone, with my hp
			MapState.mapId = in.readShort();
			Cleanup.zone = in.readByte();
			me.hp = in.readInt();
		} else if (command == -11) {
			me.hp = 0;
		} else if (command == -14) {
			int picked = in.readShort();
			for (int i = 0; i < GameData.items.size(); i++) {
				if (((Monster) GameData.items.elementAt(i)).uid == picked) {
					GameData.items.removeElementAt(i);
				}
			}
		} else if (command == -10) {
			me.hp = in.readInt();
		} else if (command == -4 || command == -5) {
			// a hit, or a killed monster that is back
			byte id = in.readByte();
			int hp = in.readInt();
			for (int i = 0; i < GameData.groundItems.size(); i++) {
				if (((GroundItem) GameData.groundItems.elementAt(i)).itemId == id) {
					((GroundItem) GameData.groundItems.elementAt(i)).hp = hp;
				}
			}
			if (command == -4 && me.tasks.size() > 0) {
				((ActionSender) me.tasks.elementAt(0)).count = in.readShort();
			}
		} else if (command == 96) {
			ActionSender task = new ActionSender();
			task.type = in.readShort();
			task.monsterId = in.readShort();
			task.count = in.readShort();
			task.maxCount = in.readShort();
			me.tasks.removeAllElements();
			me.tasks.addElement(task);
		} else if (command == 98) {
			me.tasks.removeAllElements();
		}
	}
}
