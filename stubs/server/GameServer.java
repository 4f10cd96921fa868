// Stand-in for the game server of slots g and h: its own program for slot g (java -cp <suite jar>
// server.GameServer PORT), listening on 127.0.0.1 only; slot h's client, which has no network code,
// hands its requests to the same rules in-process. It reads the same world file as the client (-Dworld), speaks the frame
// format of the client's NetClient and PacketReader (the -27 key exchange, then every byte XORed with
// the key, both ways), logs each request and answers only what the mod waits for, each answer computed
// from the request and the world.
package server;

import host.World;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;
import java.util.Vector;

public class GameServer {
	// where the answers go: over TCP to slot g's client, or in-process to slot h's
	public interface Sink {
		void send(int command, byte[] body) throws IOException;
	}

	static final String LIMIT_TEXT = "Hôm nay con đã làm hết nhiệm vụ ta giao. Hãy quay lại vào ngày hôm sau.";
	static final int TASKS_A_DAY = 20;

	private final World world;
	private Sink sink;
	private DataInputStream in;
	private DataOutputStream out;
	private byte[] key;
	private int readIndex;
	private int writeIndex;
	// my character, where it is and the state of the map, as the server knows them
	private int x;
	private int y;
	private int hp;
	private int maxHp;
	private int level;
	private int homeMap;
	private int map;
	private int zone;
	private final Vector mobs = new Vector();
	private final Vector items = new Vector();
	private int[] task;
	private int tasksToday;

	public GameServer(World world, Sink sink) {
		this.world = world;
		this.sink = sink;
		String[] me = world.first("me");
		x = World.num(me, 3, 0);
		y = World.num(me, 4, 0);
		hp = World.num(me, 5, 0);
		maxHp = World.num(me, 6, 0);
		level = World.num(me, 8, 1);
		String[] row = world.first("map");
		homeMap = map = row != null ? World.num(row, 1, 0) : 0;
		zone = row != null ? World.num(row, 2, 0) : 0;
		for (int i = 0; i < world.all("mob").size(); i++) {
			row = (String[]) world.all("mob").elementAt(i);
			mobs.addElement(new int[] {World.num(row, 1, 0), World.num(row, 2, 0), World.num(row, 5, 0), World.num(row, 5, 0)});
		}
		for (int i = 0; i < world.all("item").size(); i++) {
			items.addElement(new Integer(World.num((String[]) world.all("item").elementAt(i), 1, 0)));
		}
		row = world.first("task");
		if (row != null) {
			task = new int[] {World.num(row, 1, 0), World.num(row, 2, 0), World.num(row, 3, 0), World.num(row, 4, 0)};
			tasksToday = World.num(row, 5, 0);
		}
	}

	public static void main(String[] args) throws IOException {
		ServerSocket listener = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getByName("127.0.0.1"));
		System.out.println("game server on 127.0.0.1:" + listener.getLocalPort());
		serve(listener, World.load());
	}

	// one client at a time, each with the world as the file gives it
	public static void serve(ServerSocket listener, World world) throws IOException {
		while (true) {
			Socket client = listener.accept();
			try {
				new GameServer(world, null).talk(client);
			} catch (IOException e) {
				System.out.println("client gone: " + e);
			}
			client.close();
		}
	}

	void talk(Socket client) throws IOException {
		in = new DataInputStream(client.getInputStream());
		out = new DataOutputStream(client.getOutputStream());
		byte command = in.readByte();
		byte[] body = new byte[in.readUnsignedShort()];
		in.readFully(body);
		if (command != -27) {
			throw new IOException("no key request");
		}
		Random random = new Random();
		key = new byte[1 + random.nextInt(16)];
		random.nextBytes(key);
		ByteArrayOutputStream chained = new ByteArrayOutputStream();
		chained.write(key.length);
		for (int i = 0; i < key.length; i++) {
			chained.write(i == 0 ? key[0] : key[i] ^ key[i - 1]);
		}
		out.writeByte(-27);
		out.writeShort(chained.size());
		out.write(chained.toByteArray());
		out.flush();
		System.out.println("key sent, " + key.length + " bytes");
		sink = new Sink() {
			public void send(int command, byte[] body) throws IOException {
				out.writeByte(command ^ key[writeIndex++ % key.length]);
				out.writeByte((body.length >> 8) ^ key[writeIndex++ % key.length]);
				out.writeByte(body.length ^ key[writeIndex++ % key.length]);
				for (int i = 0; i < body.length; i++) {
					out.writeByte(body[i] ^ key[writeIndex++ % key.length]);
				}
				out.flush();
			}
		};
		while (true) {
			command = decrypt(in.readByte());
			int length = command == -31 ? in.readUnsignedShort() : (decrypt(in.readByte()) & 0xFF) << 8 | decrypt(in.readByte()) & 0xFF;
			body = new byte[length];
			in.readFully(body);
			for (int i = 0; i < length; i++) {
				body[i] = decrypt(body[i]);
			}
			request(command, body);
		}
	}

	// one request: logged, and answered by the rules below
	public void request(byte command, byte[] body) throws IOException {
		System.out.println("request " + command);
		answer(command, new DataInputStream(new ByteArrayInputStream(body)));
	}

	private byte decrypt(byte b) {
		return (byte) (b ^ key[readIndex++ % key.length]);
	}

	private void send(int command, byte[] body) throws IOException {
		System.out.println("answer " + command + " (" + body.length + " bytes)");
		sink.send(command, body);
	}

	private void answer(byte command, DataInputStream request) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bytes);
		if (command == 60) {
			x = request.readShort();
			y = request.readShort();
			if ((x < 1 || y < 1) && hp > 0) {
				// off the map: my character dies
				hp = 0;
				send(-11, bytes.toByteArray());
			}
		} else if (command == 28 || command == -17 || command == -9) {
			if (command == 28) {
				zone = request.readByte();
			} else if (command == -17) {
				map++;
				zone = 0;
			} else {
				map = homeMap;
				hp = maxHp;
			}
			body.writeShort(map);
			body.writeByte(zone);
			body.writeInt(hp);
			send(117, bytes.toByteArray());
		} else if (command == -10 && hp == 0) {
			// revive here: my hp comes back where I fell
			hp = maxHp;
			body.writeInt(hp);
			send(-10, bytes.toByteArray());
		} else if (command == 21) {
			Integer item = new Integer(request.readShort());
			body.writeShort(item.intValue());
			send(items.removeElement(item) ? -14 : -24, bytes.toByteArray());
		} else if (command == 50) {
			request.readByte();
			for (int n = request.readByte(); n > 0; n--) {
				hit(request.readByte());
			}
		} else if (command == 29 && request.readShort() == 25 && world.first("npc") != null) {
			request.readByte();
			menu(request.readByte());
		}
	}

	// a hit takes level x 10 hp; a kill of the task's monster counts for the task, and a killed
	// monster is back at once with its full hp, which the client is told
	private void hit(byte id) throws IOException {
		for (int i = 0; i < mobs.size(); i++) {
			int[] mob = (int[]) mobs.elementAt(i);
			if (mob[0] == id && mob[2] > 0) {
				mob[2] = Math.max(0, mob[2] - level * 10);
				if (mob[2] == 0 && task != null && task[1] == mob[1] && task[2] < task[3]) {
					task[2]++;
				}
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream body = new DataOutputStream(bytes);
				body.writeByte(id);
				body.writeInt(mob[2]);
				body.writeShort(task != null ? task[2] : 0);
				send(-4, bytes.toByteArray());
				if (mob[2] == 0) {
					mob[2] = mob[3];
					bytes.reset();
					body.writeByte(id);
					body.writeInt(mob[2]);
					send(-5, bytes.toByteArray());
				}
			}
		}
	}

	// NPC 25's menu: 0 takes a new task, 2 turns a finished one in, 3 goes to where it is done
	private void menu(int option) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bytes);
		if (option == 0) {
			body.writeShort(25);
			if (tasksToday >= TASKS_A_DAY) {
				body.writeUTF(LIMIT_TEXT);
				send(38, bytes.toByteArray());
				return;
			}
			tasksToday++;
			String[] offered = world.first("task");
			int mobTemplate = offered != null ? World.num(offered, 2, 0) : ((int[]) mobs.elementAt(0))[1];
			task = new int[] {offered != null ? World.num(offered, 1, 0) : 0, mobTemplate, 0, offered != null ? World.num(offered, 4, 1) : count(mobTemplate)};
			body.writeUTF("Đây là lần nhận nhiệm vụ thứ " + tasksToday + " trong ngày hôm nay. Mỗi ngày được nhận tối đa " + TASKS_A_DAY + " lần con nhé.");
			send(38, bytes.toByteArray());
			bytes.reset();
			for (int i = 0; i < 4; i++) {
				body.writeShort(task[i]);
			}
			send(96, bytes.toByteArray());
		} else if (option == 2 && task != null && task[2] >= task[3]) {
			task = null;
			send(98, bytes.toByteArray());
		} else if (option == 3 && task != null) {
			body.writeShort(map);
			body.writeByte(zone);
			body.writeInt(hp);
			send(117, bytes.toByteArray());
		}
	}

	private int count(int mobTemplate) {
		int n = 0;
		for (int i = 0; i < mobs.size(); i++) {
			n += ((int[]) mobs.elementAt(i))[1] == mobTemplate ? 1 : 0;
		}
		return n;
	}
}
