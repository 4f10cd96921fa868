// Stand-in for the game client of slot g: its service that sends requests to the game server. Each
// request is one log line and, once NetClient is connected, one message to the server. Only what the
// client itself does is applied to the world; the rest waits for the server's answer.
package game2;

import host.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class PacketSender {
	private static final PacketSender sender = new PacketSender();
	private int chosenSkill = -1;

	public static PacketSender getInstance() {
		return sender;
	}

	public static PacketSender get() {
		return sender;
	}

	private static void send(Packet packet) {
		NetClient client = NetClient.getInstance();
		if (client.isConnected()) {
			client.send(packet);
		}
	}

	// a message whose body is the given numbers, each written as a short
	private static void send(int command, int[] shorts) {
		Packet packet = new Packet((byte) command);
		try {
			for (int i = 0; i < shorts.length; i++) {
				packet.writer().writeShort(shorts[i]);
			}
		} catch (IOException e) {
		}
		send(packet);
	}

	// a message whose body is the given texts
	private static void send(int command, String[] texts) {
		Packet packet = new Packet((byte) command);
		try {
			for (int i = 0; i < texts.length; i++) {
				packet.writer().writeUTF(texts[i]);
			}
		} catch (IOException e) {
		}
		send(packet);
	}

	public void sendChat(String text) {
		Log.line("chat " + text);
		send(44, new String[] {text});
	}

	public void sendPrivateMessage(String to, String text) {
		Log.line("pm " + to + " " + text);
		send(45, new String[] {to, text});
	}

	public void useItem(int bagIndex) {
		Log.line("useItem " + bagIndex);
		send(42, new int[] {bagIndex});
	}

	public void changeZone(int zone, int npc) {
		Log.line("changeZone " + zone + " " + npc);
		Packet packet = new Packet((byte) 28);
		try {
			packet.writer().writeByte(zone);
			packet.writer().writeByte(npc);
		} catch (IOException e) {
		}
		send(packet);
	}

	// chooses a skill; the next flush() uses it
	public void castSkill(int skillId) {
		chosenSkill = skillId;
		Log.line("selectSkill " + skillId);
		send(40, new int[] {skillId});
	}

	// sends what is pending: the chosen skill is used, else my position is sent
	public void flush() {
		if (chosenSkill >= 0) {
			Log.line("useSkill " + chosenSkill);
			send(41, new int[] {chosenSkill});
			chosenSkill = -1;
		} else {
			Log.line("move " + Player.current().x + " " + Player.current().y);
			send(60, new int[] {Player.current().x, Player.current().y});
		}
	}

	public void pickUp(int entityIndex) {
		Log.line("pickup " + entityIndex);
		send(21, new int[] {entityIndex});
	}

	public void reviveHere() {
		Log.line("reviveHere");
		send(-10, new int[0]);
	}

	public void returnHome() {
		Log.line("returnHome");
		send(-9, new int[0]);
	}

	public void usePortal() {
		Log.line("portal");
		send(-17, new int[0]);
	}

	public void selectMenu(int npc, int menu, int option) {
		Log.line("menu " + npc + " " + menu + " " + option);
		Packet packet = new Packet((byte) 29);
		try {
			packet.writer().writeShort(npc);
			packet.writer().writeByte(menu);
			packet.writer().writeByte(option);
		} catch (IOException e) {
		}
		send(packet);
	}

	public void revivePlayer(int charId) {
		Log.line("revive " + charId);
		Packet packet = new Packet((byte) 43);
		try {
			packet.writer().writeInt(charId);
		} catch (IOException e) {
		}
		send(packet);
	}

	// the game shows a trail from my character to the targets and a hit effect on each
	public void sendAttack(MonsterList mobs, MonsterList chars, int mode) {
		Log.line("attack mobs=" + ids(mobs) + " chars=" + ids(chars) + " type=" + mode);
		MonsterList points = new MonsterList();
		for (int i = 0; i < mobs.size(); i++) {
			Monster target = (Monster) mobs.elementAt(i);
			points.addElement(new PathPoint(target.x, target.y, 0));
			SpriteEffect.addEffect(0, target.x, target.y, 2);
		}
		for (int i = 0; i < chars.size(); i++) {
			Player target = (Player) chars.elementAt(i);
			points.addElement(new PathPoint(target.x, target.y, 0));
			SpriteEffect.addEffect(0, target.x, target.y, 2);
		}
		TrailEffect.createTrail(points, new PathPoint(Player.current().x, Player.current().y, -1), 0x80C0FF);
		Packet packet = new Packet((byte) 50);
		DataOutputStream body = packet.writer();
		try {
			body.writeByte(mode);
			body.writeByte(mobs.size());
			for (int i = 0; i < mobs.size(); i++) {
				body.writeByte(((Monster) mobs.elementAt(i)).id);
			}
			body.writeByte(chars.size());
			for (int i = 0; i < chars.size(); i++) {
				body.writeInt(((Player) chars.elementAt(i)).id);
			}
		} catch (IOException e) {
		}
		send(packet);
	}

	public void send(String charName) {
		Log.line("selectChar " + charName);
		send(55, new String[] {charName});
	}

	private static String ids(Vector list) {
		StringBuffer text = new StringBuffer("[");
		for (int i = 0; i < list.size(); i++) {
			Object o = list.elementAt(i);
			text.append(i > 0 ? "," : "").append(o instanceof Monster ? ((Monster) o).id : ((Player) o).id);
		}
		return text.append("]").toString();
	}
}
