/*
 * Automates the daily kill tasks on a thread of its own. startBot resets the shared static state,
 * switches off the other AutoBot modes and starts run(), which makes one pass about every 50 ms.
 * Each pass copies the first kill-type entry of the player's task list into targetId, currentCount
 * and maxCount. It then advances a state machine that walks to NPC template 25 and picks menu
 * options to take, perform, turn in and claim tasks. Several steps wait on public flags (onTask,
 * taskFinished, rewardReady, rewardClaimed) that this class only clears, so other code must set
 * them true; each wait ends the run with an alert after 10 seconds.
 */
package game2;

import game2.main.GameClient;

public final class TaskRunner implements Runnable {
	
	/**
	 * When false, startBot stops the loop and sets state to -1 instead of starting.
	 */
	private final boolean enabled;
	/**
	 * run() checks this once per pass, and every failure path clears it to end the loop.
	 */
	public static volatile boolean running;
	// the thread of the loop now running; a loop on any other thread ends
	private static volatile Thread loop;
	// current step of the daily-task state machine
	private static int state;
	/**
	 * Template id of the current kill task, -1 until a task entry is read. It indexes
	 * Monster.templates in the chat report.
	 */
	private static int targetId;
	/**
	 * Kill counts copied from the task entry on each pass; when currentCount equals maxCount the
	 * kills are done.
	 */
	private static int currentCount;
	private static int maxCount;
	public static boolean rewardClaimed;
	public static boolean onTask;
	private static boolean doneFlag;
	/**
	 * Awaited by step 5 after option 2 is sent.
	 */
	public static boolean rewardReady;
	public static boolean taskFinished;
	/**
	 * Shown as n/20 in the chat report when positive.
	 */
	public static int taskCount;
	// time the current step started, used for the 10 second timeouts
	private static long stateTime;
	/**
	 * Throttles collectTargets to one call per skill delay.
	 */
	private static long lastSkillTime;
	public static String[] messages;

	public TaskRunner(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Does nothing when the runner is already running or the character is below level 20.
	 * Otherwise it clears the per-run flags, switches off the other AutoBot modes and auto-task,
	 * and starts at step 1.
	 */
	public final void startBot() {
		if (!enabled) {
			running = false;
			state = -1;
			return;
		}
		if (running) {
			return;
		}
		if (GameData.stats.level < 20) {
			return;
		}
		rewardReady = false;
		rewardClaimed = false;
		taskFinished = false;
		doneFlag = false;
		onTask = false;
		targetId = -1;
		currentCount = 0;
		maxCount = 0;
		taskCount = 0;
		lastSkillTime = 0;
		if (AutoBot.autoKill) {
			AutoBot.setAutoKill(false);
		}
		if (AutoBot.autoNextMap) {
			AutoBot.setAutoNextMap(false);
		}
		if (AutoBot.autoFight) {
			AutoBot.setAutoFight(false);
		}
		if (AutoBot.farPickup) {
			AutoBot.setFarPickup(false);
		}
		if (ChatCommands.autoTask) {
			ChatCommands.autoTask = false;
		}
		AutoBot.updateAttackLevel();
		ChatCommands.getInstance();
		ChatCommands.resetMonsters();
		state = 1;
		stateTime = System.currentTimeMillis();
		// running is set before the thread starts, so the loop condition holds on its first check.
		running = true;
		(loop = new Thread(this)).start();
	}

	public void run() {
		// Count at the last chat report. It resets to 0 when a reward is confirmed, so the next
		// task reports again from its first kill.
		int lastReportedCount = 0;
		// Passes since the last report; 100 passes of at least 50 ms keep reports at least about 5
		// seconds apart.
		int reportCount = 0;
		while (running && loop == Thread.currentThread()) {
			// Only the first entry of type 0 or 3 is used; the break after it ignores later
			// entries in this pass.
			for (int i = 0; i < Player.getInstance().taskList.size(); i++) {
				TargetInfo info;
				if ((info = (TargetInfo) Player.getInstance().taskList.elementAt(i)) == null
						|| (info.type != 0 && info.type != 3)) {
					continue;
				}
				targetId = info.monsterId;
				currentCount = info.count;
				maxCount = info.maxCount;
				// A report needs 100 passes and a higher count. For example, if the last report
				// was 5 and the count is now 7, it sends "7/max" and remembers 7.
				if (reportCount >= 100 && currentCount > lastReportedCount) {
					PacketSender.getInstance().sendChat("[" +
							((taskCount > 0) ? ("nhiệm vụ "
									+ taskCount + "/20") : "skybot auto")
							+ "] tiêu diệt " + Monster.templates[targetId].name + " "
							+ currentCount + "/" + maxCount);
					reportCount = 0;
					lastReportedCount = currentCount;
				}
				break;
			}
			// Steps: 1 go to NPC 25 and choose; 2 do the task; 3 turn it in; 4 ask again; 5 wait
			// for the reward; 6 wait for a new task.
			switch (state) {
			case 1: {
				// Searches for NPC template 25 and walks to it only when it is not already
				// focused.
				if (Player.getInstance().focusedNpc == null
						|| Player.getInstance().focusedNpc.template.id != 25) {
					for (int npcIndex = 0; npcIndex < GameData.npcs.size(); npcIndex++) {
						NpcInfo npc;
						if ((npc = (NpcInfo) GameData.npcs
								.elementAt(npcIndex)) != null) {
							if (npc.template != null && npc.template.id == 25) {
								GameUtil.moveTo(npc.x, npc.y);
								Player.getInstance().focusedNpc = npc;
								break;
							}
						}
					}
				}
				if (Player.getInstance().focusedNpc != null
						&& Player.getInstance().focusedNpc.template.id == 25) {
					// With a known task, finished kills are turned in with option 2 (step 5), and
					// unfinished ones continue with option 3 (step 2). With no task, option 0 asks
					// for one (step 6).
					if (targetId != -1) {
						if (currentCount == maxCount) {
							rewardReady = false;
							stateTime = System.currentTimeMillis();
							PacketSender.getInstance().selectMenu(25, 0, 2);
							state = 5;
							break;
						}
						onTask = false;
						doneFlag = false;
						stateTime = System.currentTimeMillis();
						PacketSender.getInstance().selectMenu(25, 0, 3);
						state = 2;
						break;
					}
					rewardClaimed = false;
					stateTime = System.currentTimeMillis();
					PacketSender.getInstance().selectMenu(25, 0, 0);
					state = 6;
					break;
				}
				// No NPC 25 on the map ends the run.
				GameClient.showAlert("Bạn cần phải đến trường bất kỳ để làm NV hàng ngày!");
				running = false;
				break;
			}
			case 2: {
				// Until other code sets onTask, this step only runs its 10 second timeout from the
				// moment the menu choice was sent.
				if (onTask) {
					// After kills, collects items of category 16, 17 or 19 within 80 of any
					// recorded target on both axes. It then empties the target list so the same
					// drops are not searched again.
					if (!taskFinished && AutoBot.targets.size() > 0) {
						if (!Player.autoPickup) {
							Player.autoPickup = true;
							Player.hitBosses = false;
							Player.hitNpcs = false;
							Player.hitPets = false;
						}
						// Position to walk back to if a pickup needs a detour.
						int savedX = Player.getInstance().x;
						int savedY = Player.getInstance().y;
						boolean returnedFromPickup = false;
						// collect dropped items lying near the killed targets
						MonsterList nearby = new MonsterList();
						for (int objIndex = 0; objIndex < GameData.mapObjects
								.size(); objIndex++) {
							MapObject mapObj;
							if ((mapObj = (MapObject) GameData.mapObjects
									.elementAt(objIndex)) != null
									&& !mapObj.skipped
									&& (mapObj.template.category == 16
											|| mapObj.template.category == 17 || mapObj.template.category == 19)) {
								for (int targetIdx = 0; targetIdx < AutoBot.targets
										.size(); targetIdx++) {
									Monster monster;
									int dx = Math.abs((monster = (Monster) AutoBot.targets
											.elementAt(targetIdx)).x
											- mapObj.x);
									int dy = Math.abs(monster.y - mapObj.y);
									if (dx > 80 || dy > 80) {
										continue;
									}
									nearby.addElement(mapObj);
									break;
								}
							}
						}
						if (nearby.size() > 0) {
							for (int nearIdx = 0; nearIdx < nearby
									.size(); nearIdx++) {
								MapObject mapObj = (MapObject) nearby
										.elementAt(nearIdx);
								int dx = Math.abs(Player.getInstance().x
										- mapObj.x);
								int dy = Math.abs(Player.getInstance().y
										- mapObj.y);
								// Walks to an item only when it is more than 35 away on either
								// axis. Only that detour triggers the walk back.
								if (dx > 35 || dy > 35) {
									GameUtil.moveTo(mapObj.x, mapObj.y);
									returnedFromPickup = true;
								}
								// Other code must clear stepping when the pickup resolves; this
								// loop polls it in 100 ms ticks.
								AutoBot.stepping = true;
								AutoBot.cancelled = false;
								PacketSender.getInstance().pickUp(mapObj.entityIndex);
								int waitTicks = 0;
								while (AutoBot.stepping) {
									// Gives up after 31 ticks (about 3 seconds), on cancel, on
									// death, or on an interrupt for an item that is neither
									// visible nor category 19. The item is then marked skipped so
									// later searches pass it over.
									if ((AutoBot.interrupted
											&& !mapObj.template.visible && mapObj.template.category != 19)
											|| AutoBot.cancelled
											|| AutoBot.isPlayerDead()
											|| waitTicks > 30) {
										mapObj.skipped = true;
										break;
									}
									// Resends the pickup every 5 ticks (0.5 seconds) and clears
									// skipped for the retry.
									if (waitTicks % 5 == 0) {
										mapObj.skipped = false;
										PacketSender.getInstance().pickUp(
												mapObj.entityIndex);
									}
									waitTicks++;
									Delay.sleep(100L);
								}
								// Pauses 500 ms between items but not after the last one.
								if (nearby.size() - 1 > nearIdx) {
									Delay.sleep(500L);
								}
							}
						}
						if (AutoBot.targets.size() > 0) {
							AutoBot.targets.removeAllElements();
						}
						if (returnedFromPickup) {
							Delay.sleep(500L);
							GameUtil.moveTo(savedX, savedY);
						}
					}
					// After returnHome, steps 3 and 4 wait for onTask again, with the 10 second
					// timeout counted from here.
					if (taskFinished) {
						onTask = false;
						stateTime = System.currentTimeMillis();
						PacketSender.getInstance().returnHome();
						// doneFlag is set only when the count reached its maximum. It picks step
						// 3 to turn the task in, instead of step 4, which asks again for option 3.
						if (doneFlag) {
							state = 3;
							break;
						}
						state = 4;
						break;
					}
					// Once the kills are complete, the move to (0, 0) repeats on every pass until
					// taskFinished is set.
					if (currentCount == maxCount) {
						doneFlag = true;
						GameUtil.moveTo(0, 0);
						break;
					}
					// Keeps the current target while it matches the task template, is in group 0
					// and is not type 0 or 1. It walks closer when the target is outside the
					// skill's range on either axis.
					if (Player.getInstance().targetMonster != null
							&& Player.getInstance().targetMonster.type != 1
							&& Player.getInstance().targetMonster.type != 0
							&& Player.getInstance().targetMonster.templateId == targetId
							&& Player.getInstance().targetMonster.group == 0) {
						Player.getInstance().targetObject = null;
						int dx = Math.abs(Player.getInstance().x
								- Player.getInstance().targetMonster.x);
						int dy = Math.abs(Player.getInstance().y
								- Player.getInstance().targetMonster.y);
						if (dx > Player.getInstance().skill.rangeX
								|| dy > Player.getInstance().skill.rangeY) {
							GameUtil.moveTo(
									Player.getInstance().targetMonster.x,
									Player.getInstance().targetMonster.y);
						}
						// For example, a 1000 ms skill delay allows a call every 950 ms.
						if (System.currentTimeMillis()
								- lastSkillTime >= Player.getInstance().skill.delay - 50L) {
							AutoBot.collectTargets();
							lastSkillTime = System.currentTimeMillis();
						}
						break;
					}
					// Draws random monsters, as many draws as there are monsters, and targets the
					// first match. Draws can repeat, so a pass may find no match even when one
					// exists.
					if (GameData.monsters.size() > 0) {
						for (int idx = 0; idx < GameData.monsters.size(); idx++) {
							Monster monster;
							if ((monster = (Monster) GameData.monsters
									.elementAt(TrigMath
											.randomInt(GameData.monsters.size()))) != null
									&& monster.type != 0
									&& monster.type != 1
									&& monster.templateId == targetId
									&& monster.group == 0) {
								int dx = Math.abs(Player.getInstance().x
										- monster.x);
								int dy = Math.abs(Player.getInstance().y
										- monster.y);
								if (dx > Player.getInstance().skill.rangeX
										|| dy > Player.getInstance().skill.rangeY) {
									GameUtil.moveTo(monster.x,
											monster.y);
									// still standing on the same spot: hold a movement key to get unstuck
									if (!GameClient.menu.open
											&& !taskFinished
											&& Player.getInstance().x == monster.x
											&& Player.getInstance().y == monster.y) {
										// Lowers the threshold to 2 while key slot 6 is held, for
										// at most 100 tries of 10 ms, then restores both.
										int savedThreshold = ChatCommands.threshold;
										ChatCommands.threshold = 2;
										int tries = 0;
										while (!GameClient.menu.open
												&& !taskFinished
												&& Player.getInstance().x == monster.x
												&& Player.getInstance().y == monster.y) {
											GameClient.keysDown[6] = true;
											if (++tries >= 100) {
												break;
											}
											Delay.sleep(10L);
										}
										ChatCommands.threshold = savedThreshold;
										GameClient.keysDown[6] = false;
									}
								}
								Player.getInstance().targetObject = null;
								Player.getInstance().targetMonster = monster;
								break;
							}
						}
						break;
					}
					// With no monsters at all, this chat line is sent on every pass.
					PacketSender.getInstance().sendChat("[skybot] auto nhiệm vụ hàng ngày");
					break;
				}
				// This timeout runs only while onTask is false.
				if (System.currentTimeMillis() - stateTime > 10000L) {
					GameClient.showAlert("Lỗi. Không đến dc nơi làm NV!");
					running = false;
				}
				break;
			}
			case 3: {
				// If NPC 25 cannot be found after onTask is set, the step stays here with no
				// timeout, because the timeout runs only while onTask is false.
				if (onTask) {
					taskFinished = false;
					if (Player.getInstance().focusedNpc == null
							|| Player.getInstance().focusedNpc.template.id != 25) {
						for (int npcIndex = 0; npcIndex < GameData.npcs
								.size(); npcIndex++) {
							NpcInfo npc;
							if ((npc = (NpcInfo) GameData.npcs
									.elementAt(npcIndex)) != null) {
								if (npc.template != null && npc.template.id == 25) {
									GameUtil.moveTo(npc.x, npc.y);
									Player.getInstance().focusedNpc = npc;
									break;
								}
							}
						}
					}
					if (Player.getInstance().focusedNpc != null
							&& Player.getInstance().focusedNpc.template.id == 25) {
						rewardReady = false;
						stateTime = System.currentTimeMillis();
						PacketSender.getInstance().selectMenu(25, 0, 2);
						state = 5;
					}
					break;
				}
				if (System.currentTimeMillis() - stateTime > 10000L) {
					GameClient.showAlert("Lỗi. Không về được trường!");
					running = false;
				}
				break;
			}
			case 4: {
				// Same as step 3, except option 3 sends the bot back to step 2 to keep working.
				if (onTask) {
					taskFinished = false;
					if (Player.getInstance().focusedNpc == null
							|| Player.getInstance().focusedNpc.template.id != 25) {
						for (int npcIndex = 0; npcIndex < GameData.npcs
								.size(); npcIndex++) {
							NpcInfo npc;
							if ((npc = (NpcInfo) GameData.npcs
									.elementAt(npcIndex)) != null) {
								if (npc.template != null && npc.template.id == 25) {
									GameUtil.moveTo(npc.x, npc.y);
									Player.getInstance().focusedNpc = npc;
									break;
								}
							}
						}
					}
					if (Player.getInstance().focusedNpc != null
							&& Player.getInstance().focusedNpc.template.id == 25) {
						onTask = false;
						doneFlag = false;
						stateTime = System.currentTimeMillis();
						PacketSender.getInstance().selectMenu(25, 0, 3);
						state = 2;
					}
					break;
				}
				if (System.currentTimeMillis() - stateTime > 10000L) {
					GameClient.showAlert("Lỗi. Không thể hồi sinh!");
					running = false;
				}
				break;
			}
			case 5: {
				// Forgets the task and resets the report baseline so step 1 reads the next one.
				if (rewardReady) {
					targetId = -1;
					lastReportedCount = 0;
					stateTime = System.currentTimeMillis();
					state = 1;
					break;
				}
				if (System.currentTimeMillis() - stateTime > 10000L) {
					GameClient.showAlert("Lỗi. Không thể nhận thưởng!");
					running = false;
				}
				break;
			}
			case 6: {
				// A newly accepted task starts with option 3 and step 2, as in step 1.
				if (rewardClaimed) {
					onTask = false;
					doneFlag = false;
					stateTime = System.currentTimeMillis();
					PacketSender.getInstance().selectMenu(25, 0, 3);
					state = 2;
					break;
				}
				if (System.currentTimeMillis() - stateTime > 10000L) {
					GameClient.showAlert("Lỗi. Không nhận dc NV!");
					running = false;
				}
				break;
			}
			// Covers -1 from a disabled startBot and 0 from clears().
			default: {
				running = false;
				break;
			}
			}
			// Counts passes for the report throttle; the sleep sets the polling rate.
			reportCount++;
			Delay.sleep(50L);
		}
	}

	static {
		Static.regClass(0x3e);
		cinitclone();
	}

	/**
	 * Sets initial values when the class loads. Unlike clears(), it leaves targetId at -1 and
	 * keeps the message texts.
	 */
	public static void cinitclone() {
		running = false;
		targetId = -1;
		currentCount = 0;
		maxCount = 0;
		rewardClaimed = false;
		onTask = false;
		doneFlag = false;
		rewardReady = false;
		taskFinished = false;
		taskCount = 0;
		lastSkillTime = 0;
		messages = new String[] {
				"Hôm nay con đã làm hết nhiệm vụ ta giao. Hãy quay lại vào ngày hôm sau.",
				"Đây là lần nhận nhiệm vụ thứ ",
				" trong ngày hôm nay. Mỗi ngày được nhận tối đa 20 lần con nhé." };
	}

	/**
	 * Stops the loop and zeroes all state, including state and stateTime. A later startBot sets
	 * state, stateTime and targetId again before running, but it does not restore messages.
	 */
	public static void clears() {
		running = false;
		state = 0;
		targetId = 0;
		currentCount = 0;
		maxCount = 0;
		rewardClaimed = false;
		onTask = false;
		doneFlag = false;
		rewardReady = false;
		taskFinished = false;
		taskCount = 0;
		stateTime = 0;
		lastSkillTime = 0;
		messages = null;
	}
}
