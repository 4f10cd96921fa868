// Stand-in for the game client of slot h: its service that sends requests to the game server. Each
// request is one log line and one Packet, which goes through the mod's outgoing hook as the game's
// socket writer did, then to the game server stand-in's rules (in-process: this slot has no network
// code). Only what the client itself does is applied to the world; the rest waits for the answers.
package app.autobot;

import host.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import server.GameServer;

public class PacketSender {
	private static final PacketSender sender = new PacketSender();
	// the game server, once the start has made it
	public static GameServer server;
	private int chosenSkill;

	public static PacketSender getInstance() {
		return sender;
	}

	private static void send(int command, byte[] body) {
		Packet packet = new Packet((byte) command);
		PacketHandler.handleEvent(packet);
		if (server != null) {
			try {
				server.request(packet.type, body);
			} catch (IOException e) {
			}
		}
	}

	// a body of the given numbers, each written as a short
	private static byte[] shorts(int[] numbers) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bytes);
		try {
			for (int i = 0; i < numbers.length; i++) {
				body.writeShort(numbers[i]);
			}
		} catch (IOException e) {
		}
		return bytes.toByteArray();
	}

	public void sendChat(String text) {
		Log.line("chat " + text);
	}

	public void sendPrivateMessage(String to, String text) {
		Log.line("pm " + to + " " + text);
	}

	public void sendMove() {
		Log.line("move " + Actor.getLocal().x + " " + Actor.getLocal().y);
		send(60, shorts(new int[] {Actor.getLocal().x, Actor.getLocal().y}));
	}

	public void changeZone(int zone, int npc) {
		Log.line("changeZone " + zone + " " + npc);
		send(28, new byte[] {(byte) zone, (byte) npc});
	}

	public void pickUp(int uid) {
		Log.line("pickup " + uid);
		send(21, shorts(new int[] {uid}));
	}

	public void sendAttack(ObjectList mobs, ObjectList actors, int mode) {
		Log.line("attack mobs=" + ids(mobs) + " chars=" + ids(actors) + " type=" + mode);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bytes);
		try {
			body.writeByte(mode);
			body.writeByte(mobs.size());
			for (int i = 0; i < mobs.size(); i++) {
				body.writeByte(((GroundItem) mobs.elementAt(i)).itemId);
			}
			body.writeByte(actors.size());
			for (int i = 0; i < actors.size(); i++) {
				body.writeInt(((Actor) actors.elementAt(i)).id);
			}
		} catch (IOException e) {
		}
		send(50, bytes.toByteArray());
	}

	public void menuSelect(int npc, int menu, int option) {
		Log.line("menu " + npc + " " + menu + " " + option);
		byte[] body = shorts(new int[] {npc, 0});
		body[2] = (byte) menu;
		body[3] = (byte) option;
		send(29, body);
	}

	public void usePortal() {
		Log.line("portal");
		send(-17, new byte[0]);
	}

	public void useItem(int bagIndex) {
		Log.line("useItem " + bagIndex);
	}

	public void reviveHere() {
		Log.line("reviveHere");
		send(-10, new byte[0]);
	}

	public void returnHome() {
		Log.line("returnHome");
		send(-9, new byte[0]);
	}

	public void revivePlayer(int actorId) {
		Log.line("revive " + actorId);
	}

	public void selectSkill(int skillId) {
		chosenSkill = skillId;
		Log.line("selectSkill " + skillId);
	}

	public void confirmSkill() {
		Log.line("useSkill " + chosenSkill);
	}

	public void load(String name) {
		Log.line("selectChar " + name);
	}

	private static String ids(Vector list) {
		StringBuffer text = new StringBuffer("[");
		for (int i = 0; i < list.size(); i++) {
			Object o = list.elementAt(i);
			text.append(i > 0 ? "," : "").append(o instanceof GroundItem ? ((GroundItem) o).itemId : ((Actor) o).id);
		}
		return text.append("]").toString();
	}
}
