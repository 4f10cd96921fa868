// Stand-in for the game client of slot g: its message controller. Every message from the server is
// applied to the world as the client would, logged and handed to the mod's incoming hook.
package game2.main;

import game2.Codes;
import game2.ConnectionListener;
import game2.GameData;
import game2.MapObject;
import game2.Monster;
import game2.Packet;
import game2.PacketHandler;
import game2.Player;
import game2.TargetInfo;
import host.Log;

import java.io.DataInputStream;
import java.io.IOException;

public class GameConnection implements ConnectionListener {
	public void onConnectOK() {
		Log.line("connected");
	}

	public void onConnectionFail() {
		Log.line("connection failed");
	}

	public void onDisconnected() {
		Log.line("disconnected");
	}

	public void onMessage(Packet message) {
		try {
			apply(message.command, message.reader());
		} catch (IOException e) {
		}
		Log.line("answer " + message.command);
		PacketHandler.handleMessage(message.command, message.getData());
	}

	private static void apply(byte command, DataInputStream in) throws IOException {
		Player me = Player.current();
		if (command == 117) {
			// arrived: on a map, in a zone, with my hp
			Codes.currentMap = in.readShort();
			Codes.zone = in.readByte();
			me.hp = in.readInt();
		} else if (command == -11) {
			me.hp = 0;
		} else if (command == -14) {
			int picked = in.readShort();
			for (int i = 0; i < GameData.mapObjects.size(); i++) {
				if (((MapObject) GameData.mapObjects.elementAt(i)).entityIndex == picked) {
					GameData.mapObjects.removeElementAt(i);
				}
			}
		} else if (command == -10) {
			me.hp = in.readInt();
		} else if (command == -4 || command == -5) {
			// a hit, or a killed monster that is back
			byte id = in.readByte();
			int hp = in.readInt();
			for (int i = 0; i < GameData.monsters.size(); i++) {
				if (((Monster) GameData.monsters.elementAt(i)).id == id) {
					((Monster) GameData.monsters.elementAt(i)).hp = hp;
				}
			}
			if (command == -4 && me.taskList.size() > 0) {
				((TargetInfo) me.taskList.elementAt(0)).count = in.readShort();
			}
		} else if (command == 96) {
			TargetInfo task = new TargetInfo();
			task.type = in.readShort();
			task.monsterId = in.readShort();
			task.count = in.readShort();
			task.maxCount = in.readShort();
			me.taskList.removeAllElements();
			me.taskList.addElement(task);
		} else if (command == 98) {
			me.taskList.removeAllElements();
		}
	}
}
