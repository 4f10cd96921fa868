package game2;

import game2.main.GameClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public final class ChatCommands {
	static {
		Static.regClass(53);
		initStatics();
	}

	private static ChatCommands instance;
	public String guideText;
	public Notifier config;
	public static int threshold;
	private static char[] digits;
	public static Vector reviveList;
	public static boolean autoBuff;
	public static boolean avoidMonsters;
	public static int hpThreshold;
	public static boolean fixFarRevive;
	public static boolean autoReply;
	public static boolean commandEnabled;
	public static boolean autoTask;
	public static boolean autoChat;
	public static boolean reserved;
	public static boolean autoRevive;
	public static boolean hideItems;
	public static String[] autoSmsLines;
	public static String[] autoChatLines;
	public static long chatSleep;
	public static Hashtable savedConfigs;
	public static boolean teleporting;
	static AppScreens savedSpot;

	public static ChatCommands getInstance() {
		if(instance == null) instance = new ChatCommands();
		return instance;
	}

	public ChatCommands() {
		this.guideText = this.readGuide();
		this.config = new Notifier();
	}

	public static void loadConfig() {
		String chat = Prefs.get("AutoChat");
		String sleep = Prefs.get("ChatSleep");
		String sms = Prefs.get("AutoSMS");

		if(chat != null) {
			autoChatLines = TrigMath.split(chat, "/n", 0);
		} else {
			autoChatLines = new String[]{"NinjaSchool Premium", "Mod by SampleModder"};
		}

		if(sleep != null) {
			chatSleep = Long.parseLong(sleep);
		} else {
			chatSleep = 5000L;
		}

		if(sms != null) {
			autoSmsLines = TrigMath.split(sms, "\n", 0);
		}
	}

	public final void handleCommand(String raw) {
		String type;
		String arg;

		if((type = raw.toLowerCase()).charAt(0) == 's' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				threshold = Integer.parseInt(arg);
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(6) + arg);
			}
		} else if(type.toLowerCase().charAt(0) == 'n' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				if(savedConfigs.isEmpty() || !savedConfigs.containsKey(String.valueOf(Player.current().skill.info.name))) {
					savedConfigs.put(String.valueOf(Player.current().skill.info.name), new AppScreens(Player.current().skill.rangeX, Player.current().skill.rangeY, Player.current().skill.maxTargets));
				}
				Player.current().skill.rangeX = Integer.parseInt(arg);
				resetStats();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(8) + arg);
			}
		} else if(type.toLowerCase().charAt(0) == 'c' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				if(savedConfigs.isEmpty() || !savedConfigs.containsKey(String.valueOf(Player.current().skill.info.name))) {
					savedConfigs.put(String.valueOf(Player.current().skill.info.name), new AppScreens(Player.current().skill.rangeX, Player.current().skill.rangeY, Player.current().skill.maxTargets));
				}
				Player.current().skill.rangeY = Integer.parseInt(arg);
				resetStats();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(9) + arg);
			}
		} else if(type.toLowerCase().charAt(0) == 'm' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				if(savedConfigs.isEmpty() || !savedConfigs.containsKey(String.valueOf(Player.current().skill.info.name))) {
					savedConfigs.put(String.valueOf(Player.current().skill.info.name), new AppScreens(Player.current().skill.rangeX, Player.current().skill.rangeY, Player.current().skill.maxTargets));
				}
				Player.current().skill.maxTargets = Integer.parseInt(arg);
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(10) + arg);
			}
		} else if(type.toLowerCase().charAt(0) == 'k' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(5) + arg);
				changeZone(Integer.parseInt(arg));
			}
		} else if(type.length() > 1 && type.toLowerCase().charAt(0) == 't' && type.toLowerCase().charAt(1) == 'd' && isDigits(type.substring(2, type.length()))) {
			if(isDigits(arg = type.substring(2, type.length()))) {
				long delay;
				if((delay = Long.parseLong(arg)) > 100L) {
					delay = 100L;
				}
				Delay.ms = 100L - delay;
				GameClient.showMessage(ConfigText.getString(15) + arg);
			}
		} else if(type.length() > 1 && type.toLowerCase().charAt(0) == 'h' && type.toLowerCase().charAt(1) == 'p' && isDigits(type.substring(2, type.length()))) {
			if(isDigits(arg = type.substring(2, type.length()))) {
				hpThreshold = Integer.parseInt(arg);
				GameClient.showMessage("Tránh quái khi HP xuống thấp hơn " + arg);
			}
		} else if(type.length() > 1 && type.toLowerCase().charAt(0) == 'u' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				int delta = Integer.parseInt(arg);
				Player.current().y -= delta;
				PacketSender.get().flush();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(1) + arg);
			}
		} else if(type.equals("u")) {
			Player.current().y -= 100;
			PacketSender.get().flush();
			PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(1));
		} else if(type.length() > 1 && type.toLowerCase().charAt(0) == 'd' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				int delta = Integer.parseInt(arg);
				Player.current().y += delta;
				PacketSender.get().flush();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(2) + arg);
			}
		} else if(type.equals("d")) {
			Player.current().y += 100;
			PacketSender.get().flush();
			PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(2));
		} else if(type.length() > 1 && type.toLowerCase().charAt(0) == 'l' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				GameUtil.teleport(Player.current().x - Integer.parseInt(arg), Player.current().y);
				PacketSender.get().flush();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(3) + arg);
			}
		} else if(type.equals("l")) {
			GameUtil.teleport(Player.current().x - 100, Player.current().y);
			PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(3));
		} else if(type.length() > 1 && type.toLowerCase().charAt(0) == 'r' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				GameUtil.teleport(Player.current().x + Integer.parseInt(arg), Player.current().y);
				PacketSender.get().flush();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(4) + arg);
			}
		} else if(type.equals("r")) {
			GameUtil.teleport(Player.current().x + 100, Player.current().y);
			PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(4));
		} else if(type.equals("bang")) {
			resetMonsters();
			PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(7));
		} else if(type.equals("nhatxa")) {
			AutoBot.setFarPickup(!AutoBot.farPickup);
		} else if(type.toLowerCase().charAt(0) == 'x' && isDigits(type.substring(1, type.length()))) {
			if(isDigits(arg = type.substring(1, type.length()))) {
				AutoBot.farPickup = true;
				AutoBot.attackRange = Integer.parseInt(arg);
				PacketSender.get().sendChat(ConfigText.getString(26) + arg);
			}
		} else if(type.equals("ak")) {
			AutoBot.setAutoFight(!AutoBot.autoFight);
		} else if(type.equals("atg")) {
			if(autoTask = !autoTask) {
				if(TaskRunner.running) {
					GameClient.showMessage("Auto nhiệm vụ hàng ngày đang chạy. Chức năng này bị vô hiệu hóa để tránh xung đột!");
					autoTask = false;
				} else {
					if(!AutoBot.autoFight) AutoBot.setAutoFight(true);
					PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(36) + ConfigText.getString(12));
				}
			} else {
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(36) + ConfigText.getString(13));
			}
		} else if(!type.equals("at") && !type.equals("ts")) {
			if(type.equals("b")) {
				autoChat = !autoChat;
				Thread t = new Thread(new ChatRotateThread());
				t.start();
			} else if(type.equals("mv")) {
				GameUtil.clearCache();
				GameUtil.reloadConfig();
				GameClient.reloadMap();
				GameClient.reloadNpcs();
			} else if(type.equals("an")) {
				usePotion();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(25));
			} else if(type.equals("af")) {
				Pause.add(Player.current().x, Player.current().y);
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(19) + Pause.entries.size());
			} else if(type.equals("rg")) {
				Pause.clear();
				PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(21));
			} else if(!type.equals("chs") && !type.equals("gb")) {
				if(type.equals("add") && Player.current().targetPlayer != null && Player.current().classInfo.kind == 6) {
					reviveList.addElement(Player.current().targetPlayer.name);
					PacketSender.get().sendChat(ConfigText.getString(0) + "đã thêm " + Player.current().targetPlayer.name + " vào ds hồi sinh");
				} else if(type.equals("rhs") && Player.current().classInfo.kind == 6) {
					reviveList.removeAllElements();
					PacketSender.get().sendChat(ConfigText.getString(0) + "reset ds hồi sinh");
				} else {
					Thread t;
					if(type.equals("ahs") && Player.current().classInfo.kind == 6) {
						if(autoRevive = !autoRevive) {
							PacketSender.get().sendChat(ConfigText.getString(0) + "tự động hồi sinh" + ConfigText.getString(12));
						} else {
							PacketSender.get().sendChat(ConfigText.getString(0) + "tự động hồi sinh" + ConfigText.getString(13));
						}
						t = new Thread(new AutoSendThread());
						t.start();
					} else if(type.equals("ack")) {
						if(AutoBot.cycleZones = !AutoBot.cycleZones) {
							PacketSender.get().sendChat(ConfigText.getString(0) + "đánh chuyển khu" + ConfigText.getString(12));
						} else {
							PacketSender.get().sendChat(ConfigText.getString(0) + "đánh chuyển khu" + ConfigText.getString(13));
						}
					} else if(type.equals("g")) {
						if(Player.current().targetPlayer != null) GameUtil.teleport(Player.current().targetPlayer.x, Player.current().targetPlayer.y);
						if(Player.current().targetMonster != null) GameUtil.teleport(Player.current().targetMonster.x, Player.current().targetMonster.y);
						if(Player.current().targetObject != null) GameUtil.teleport(Player.current().targetObject.x, Player.current().targetObject.y);
						if(Player.current().focusedNpc != null) GameUtil.teleport(Player.current().focusedNpc.x, Player.current().focusedNpc.y);
						PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(20) + (Player.current().targetPlayer != null ? Player.current().targetPlayer.name : ""));
					} else if(type.equals("i")) {
						if(Delay.spotX != 0 && Delay.spotY != 0) GameUtil.teleport(Delay.spotX, Delay.spotY);
						PacketSender.get().sendChat(ConfigText.getString(0) + ConfigText.getString(24));
					} else if(type.equals("aq")) {
						if(Player.current().targetMonster != null && GameData.monsters.size() > 0) {
							for(int j = 0; j < GameData.monsters.size(); ++j) {
								Monster mo;
								if((mo = (Monster)GameData.monsters.elementAt(j)) != null && Player.current().targetMonster.equals(mo)) {
									AutoBot.lockedMonster = mo;
									GameData.monsters.removeElementAt(j);
									break;
								}
							}
						}
					} else if(type.equals("avp")) {
						if(hideItems = !hideItems) {
							PacketSender.get().sendChat(ConfigText.getString(0) + "ẩn vật phẩm" + ConfigText.getString(12));
						} else {
							PacketSender.get().sendChat(ConfigText.getString(0) + "ẩn vật phẩm" + ConfigText.getString(13));
						}
					} else if(type.equals("abf") && Player.current().classInfo.kind == 6) {
						if(autoBuff = !autoBuff) {
							PacketSender.get().sendChat(ConfigText.getString(0) + "auto buff" + ConfigText.getString(12));
						} else {
							PacketSender.get().sendChat(ConfigText.getString(0) + "auto buff" + ConfigText.getString(13));
						}
						t = new Thread(new SkillTimerThread());
						t.start();
					} else if(type.equals("bv")) {
						if(avoidMonsters = !avoidMonsters) {
							PacketSender.get().sendChat(ConfigText.getString(0) + "tránh quái" + ConfigText.getString(12));
							Delay.spotX = Player.current().x;
							Delay.spotY = Player.current().y;
						} else {
							PacketSender.get().sendChat(ConfigText.getString(0) + "tránh quái" + ConfigText.getString(13));
						}
					} else if(type.equals("sv")) {
						savedSpot = new AppScreens(Player.current().x, Player.current().y, Codes.currentMap);
						GameClient.showMessage("Đã lưu vị trí tránh quái tại tọa độ hiện tại: (" + Player.current().x + ", " + Player.current().y + ")");
					} else if(type.equals("y") && Codes.mapName.equals("Thạch không vực")) {
						GameUtil.teleport(1022, 602);
					} else if(type.equals("y") && Codes.mapName.equals("Sinh tử vực")) {
						GameUtil.teleport(2533, 192);
					} else if(type.equals("hd")) {
						GameData.get().showDialog("Hướng Dẫn", this.guideText, false);
					} else if(type.equals("nv") || type.equals("anv")) {
						if(!TaskRunner.running) {
							PacketSender.get().sendChat(ConfigText.getString(0) + "auto nhiệm vụ hàng ngày" + ConfigText.getString(12));
							(new TaskRunner(true)).startBot();
						} else {
							PacketSender.get().sendChat(ConfigText.getString(0) + "auto nhiệm vụ hàng ngày" + ConfigText.getString(13));
							(new TaskRunner(false)).startBot();
						}
					} else if(type.equals("put")) {
						if(Player.current().targetObject != null) {
							Notifier.show(Player.current().targetObject.spot.spotY, Player.current().targetObject.spot.spotX);
						}
					} else if(type.equals("rd")) {
						openService(4);
					} else if(type.equals("ta")) {
						openService(9);
					} else if(type.equals("ta2")) {
						openService(8);
					} else if(type.equals("dp")) {
						openService(7);
					} else if(type.equals("dp2")) {
						openService(6);
					} else if(type.equals("ld")) {
						openService(12);
					} else if(type.equals("ld2")) {
						openService(11);
					} else if(type.equals("tc")) {
						openService(13);
					} else {
						PacketSender.get().sendChat(raw);
					}
				}
			} else {
				AutoBot.setAutoNextMap(!AutoBot.autoNextMap);
			}
		} else {
			AutoBot.setAutoKill(!AutoBot.autoKill);
		}
	}

	private static void resetStats() {
		Player.current().skill.hits = 0;
		Player.current().skill.count = 0;
	}

	public static void resetMonsters() {
		for(int i = 0; i < Monster.entries.length; ++i) {
			MonsterEntry entry;
			if((entry = Monster.entries[i]) != null) {
				entry.count = 0;
				entry.type = 0;
				entry.id = 0;
				entry.level = 0;
			}
		}
	}

	private static void openService(int service) {
		int npcKind = 0;
		NpcInfo npc;

		if(AutoBot.isSpecialMap()) {
			switch(service) {
			case 4:
				npcKind = 5;
				break;
			case 6:
			case 7:
				npcKind = 3;
				break;
			case 8:
			case 9:
				npcKind = 4;
				break;
			case 11:
			case 12:
			case 13:
				npcKind = 6;
				break;
			default:
				return;
			}

			// move next to the first NPC of the wanted kind if it is out of reach
			for(int i = 0; i < GameData.npcs.size(); ++i) {
				if((npc = (NpcInfo)GameData.npcs.elementAt(i)) != null && npc.template != null && npc.template.kind == npcKind) {
					int dx = Math.abs(Player.current().x - npc.x);
					int dy = Math.abs(Player.current().y - npc.y);
					if(dx > 48 || dy > 48) GameUtil.teleport(npc.x, npc.y);
					Player.current().focusedNpc = npc;
					break;
				}
			}
		}

		GameData.get().openService(service);
	}

	public static void changeZone(int zone) {
		if(zone < 0 || zone > 29 || AutoBot.isSpecialMap()) return;

		for(int i = 0; i < GameData.npcs.size(); ++i) {
			NpcInfo npc;
			if((npc = (NpcInfo)GameData.npcs.elementAt(i)) != null && npc.state != 15) {
				if(zone == Codes.zone) return;

				boolean wasRunning = false;
				boolean wasFighting = false;

				if(AutoBot.autoKill) {
					wasRunning = true;
					AutoBot.autoKill = false;
				}
				if(AutoBot.autoFight) {
					wasFighting = true;
					AutoBot.autoFight = false;
				}

				int dx = Math.abs(Player.current().x - npc.x);
				int dy = Math.abs(Player.current().y - npc.y);

				if(dx > 48 || dy > 48) {
					teleporting = true;
					int retries = 0;
					boolean timeout = false;
					int savedX = Player.current().x;
					int savedY = Player.current().y;

					GameUtil.teleport(npc.x, npc.y);
					PacketSender.get().changeZone(zone, -1);

					// wait up to 10 rounds of 300 ms for the flag to be cleared
					while(teleporting) {
						if(retries >= 10) {
							timeout = true;
							break;
						}
						++retries;
						Delay.sleep(300L);
					}

					if(!timeout) {
						Delay.sleep(300L);
						GameUtil.teleport(savedX, savedY);
					}
				} else {
					PacketSender.get().changeZone(zone, -1);
				}

				if(wasRunning) AutoBot.autoKill = true;
				if(wasFighting) AutoBot.autoFight = true;
				break;
			}
		}
	}

	private static void usePotion() {
		Player p;
		if((p = Player.current()).inventory != null) {
			for(int i = 0; i < p.inventory.length; ++i) {
				if(p.inventory[i] != null) {
					short potionId;
					if((potionId = p.inventory[i].item.itemId) >= 953 && potionId <= 957 || potionId == 1249) {
						PacketSender.get().useItem(i);
						return;
					}
				}
			}
		}
	}

	public static void handleChat(String message) {
		if(message.endsWith(GameStrings.zoneSuffix) && commandEnabled) {
			PacketSender.get().changeZone(Codes.zone, -1);
		} else {
			String suffix = ConfigText.getString(30);
			if(message.endsWith(suffix) && autoReply) {
				String name = message.substring(0, message.indexOf(suffix));
				PacketSender.get().sendPrivateMessage(name, ConfigText.getString(31) + name);
				PacketSender.get().sendPrivateMessage(name, ConfigText.getString(32) + Player.current().name);
				if(autoSmsLines != null) {
					for(int i = 0; i < autoSmsLines.length; ++i) {
						PacketSender.get().sendPrivateMessage(name, autoSmsLines[i]);
					}
				} else {
					PacketSender.get().sendPrivateMessage(name, ConfigText.getString(33));
					PacketSender.get().sendPrivateMessage(name, ConfigText.getString(34));
				}
			}
		}
	}

	private static boolean isDigits(String input) {
		boolean result = input.length() > 0;

		for(int i = 0; i < input.length(); ++i) {
			char charAt = input.charAt(i);
			int state = 0;
			for(int j = 0; j < 10; ++j) {
				if(charAt != digits[j]) ++state;
				if(state == 10) result = false;
			}
		}

		return result;
	}

	private String readGuide() {
		try {
			String guidePath = new String(new char[]{'/', 'x', '1', '/', 'H', 'u', 'o', 'n', 'g', 'D', 'a', 'n', '.', 't', 'x', 't'});
			InputStream is = this.getClass().getResourceAsStream(guidePath);
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			for(int b = is.read(); b != -1; b = is.read()) {
				buf.write(b);
			}
			is.close();
			return new String(buf.toByteArray(), "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	public static void initStatics() {
		threshold = 10;
		digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
		reviveList = new Vector();
		new Vector();
		autoBuff = false;
		avoidMonsters = false;
		hpThreshold = 1000;
		fixFarRevive = false;
		autoReply = false;
		commandEnabled = false;
		autoTask = false;
		autoChat = false;
		reserved = false;
		autoRevive = false;
		hideItems = false;
		savedConfigs = new Hashtable();
		teleporting = false;
		savedSpot = null;
	}

	public static void clears() {
		instance = null;
		threshold = 0;
		digits = null;
		reviveList = null;
		autoBuff = false;
		avoidMonsters = false;
		hpThreshold = 0;
		fixFarRevive = false;
		autoReply = false;
		commandEnabled = false;
		autoTask = false;
		autoChat = false;
		reserved = false;
		autoRevive = false;
		hideItems = false;
		autoSmsLines = null;
		autoChatLines = null;
		chatSleep = 0L;
		savedConfigs = null;
		teleporting = false;
		savedSpot = null;
	}

}
