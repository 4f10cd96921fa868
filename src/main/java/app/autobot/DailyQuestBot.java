/*
 * Drives a daily-quest routine on its own thread: start() resets the shared state, switches off
 * other automation modes and launches run(), which polls every 50 ms. Each pass first copies the
 * monster id and kill counts from the player's first quest task of type 0 or 3. It then advances a
 * state machine held in state that talks to the quest giver (NPC template 25) through menu
 * selections, hunts and collects near the quest target, returns and claims rewards. The public
 * flags taskAccepted, atNpc, rewardClaimed and interrupted are only ever cleared here, and the
 * loop waits for them to turn true. Most of those waits give up after 10 s with an alert that
 * stops the bot.
 */
package app.autobot;

/**
 * This class implements an automated bot for completing daily quests in the game.
 * It handles quest acceptance, NPC interaction, monster targeting, and reward collection.
 */
public final class DailyQuestBot implements Runnable {
    // Static fields for bot state management
    public static volatile boolean running;
    // the thread of the loop now running; a loop on any other thread ends
    private static volatile Thread loop;
    /**
     * Never set true in this class; state 6 waits for it after asking for a quest, and start and
     * state 1 clear it first.
     */
    public static boolean taskAccepted;
    /**
     * Never set true here; states 2, 3 and 4 wait for it, and every move into state 2 clears it so
     * each new trip must raise it again.
     */
    public static boolean atNpc;
    /**
     * State 5 waits for it after the claim selection; it is cleared just before each such
     * selection.
     */
    public static boolean rewardClaimed;
    /**
     * When true in state 2 the hunt is abandoned and the player sent home; states 3 and 4 clear it
     * once atNpc is seen.
     */
    public static boolean interrupted;
    public static String[] messages;

    // Static fields for bot state and configuration
    private static int state;              // Current state of the bot
    /**
     * Holds -1 until a task of type 0 or 3 is seen; state 1 reads -1 as having no quest, and state
     * 5 puts it back to -1 after a reward.
     */
    private static int targetId;          // ID of the target monster
    private static int currentCount;      // Current number of kills
    /**
     * currentCount equal to maxCount is the completion test used by states 1 and 2.
     */
    private static int maxCount;          // Maximum kills needed
    /**
     * Set in state 2 once the counts match, so a later interruption leads to state 3 (claim)
     * instead of state 4 (resume).
     */
    private static boolean doneFlag;      // Flag indicating quest completion
    /**
     * When above 0 the progress chat shows it as a count out of 20.
     */
    public static  int questsDone;       // Number of completed quests
    /**
     * Reset on each state change; waiting states stop the bot once the current time is more than
     * 10000 ms past it.
     */
    private static long stateStartTime;   // State start time for timeouts
    /**
     * Throttles sendTargetList in state 2; the reset value 0 lets the first send go through at
     * once.
     */
    private static long lastActionTime;   // Last action time for cooldowns
    private final boolean enabled;        // Whether bot is enabled

    static {
        Static.regClass(62);
        // Sets the defaults but not state, which keeps its default 0 until start sets it.
        cinitclone();
    }

    public DailyQuestBot(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Launches the loop only when enabled, not already running and the player is level 20 or
     * above; a disabled instance also forces running false and state -1, and the level check
     * returns silently with running still false.
     */
    public final void start() {
        if (!this.enabled) {
            running = false;
            state = -1;
            return;
        }
        if (running) {
            return;
        }
        if (GameData.playerInfo.level < 20) {
            return;
        }
        // Resets every per-run field, questsDone included, before the thread exists, so the loop
        // never sees values from a previous run.
        rewardClaimed = false;
        taskAccepted = false;
        interrupted = false;
        doneFlag = false;
        atNpc = false;
        targetId = -1;
        currentCount = 0;
        maxCount = 0;
        questsDone = 0;
        lastActionTime = 0L;
        // Switches off the other automation modes and the daily-command flag so only this loop
        // drives movement and targeting.
        if (AutoBot.autoKill) {
            AutoBot.setAutoKill(false);
        }
        if (AutoBot.autoNextMap) {
            AutoBot.setAutoRespawn(false);
        }
        if (AutoBot.autoFight) {
            AutoBot.setAutoFight(false);
        }
        if (AutoBot.pickFar) {
            AutoBot.setPickFar(false);
        }
        if (CommandHandler.autoDaily) {
            CommandHandler.autoDaily = false;
        }
        AutoBot.updateLevelRange();
        CommandHandler.getInstance();
        // Clears the monster targets kept by CommandHandler before the first pass.
        CommandHandler.resetMonsterTargets();
        // State 1 and its timestamp are set before running turns true, and loop is assigned before
        // start() is called, so the new thread passes the identity check at the top of run on its
        // first pass.
        state = 1;
        stateStartTime = System.currentTimeMillis();
        running = true;
        (loop = new Thread(this)).start();
    }

    /**
     * Main bot loop implementing a state machine for daily quest completion.
     * States:
     * 1 - Initialization and NPC targeting
     * 2 - Quest holding and monster killing
     * 3 - Return to the quest giver after the quest is done
     * 4 - Respawn and resume the quest
     * 5 - Quest completion and reward claiming
     * 6 - Quest acceptance loop
     */
    @Override
    public final void run() {
        // Any code that clears running, or starts another loop, ends this loop at the top of its
        // next pass.
        // Counts loop passes, so 100 ticks is at least 5 s of 50 ms sleeps between progress chats.
        int monsterLogTick = 0;
        // Kill count last announced in chat; progress is reported only after the count rises past
        // it.
        int lastMonsterCount = 0;

        while (true) {
            if (!running || loop != Thread.currentThread()) {
                return;
            }

            // Monitor target monster status
            for (int i = 0; i < Actor.getPlayer().tasks.size(); i++) {
                ActionSender actionSender = (ActionSender) Actor.getPlayer().tasks.elementAt(i);
                // Only the first task of type 0 or 3 is read; if none is present, the three quest
                // fields keep their previous values.
                if (actionSender != null && (actionSender.type == 0 || actionSender.type == 3)) {
                    targetId = actionSender.monsterId;
                    currentCount = actionSender.count;
                    maxCount = actionSender.maxCount;
                    // Example: with monsterLogTick at 120 and lastMonsterCount 3, a count of 4 of
                    // 10 sends one line ending 4/10, resets the tick to 0 and remembers 4; a count
                    // still at 3 sends nothing however long it waits.
                    if (monsterLogTick >= 100 && currentCount > lastMonsterCount) {
                        PacketSender.getInstance().sendChat("[" + (questsDone > 0 ? "nhiệm vụ " + questsDone + "/20" : "skybot auto") + "] tiêu diệt " + GroundItem.templates[targetId].name + " " + currentCount + "/" + maxCount);
                        monsterLogTick = 0;
                        lastMonsterCount = currentCount;
                    }
                    break;
                }
            }

            switch (state) {
                case 1: // Initialize quest giver NPC targeting
                    // Targets the first NPC with template 25 and walks to it; if none is found the
                    // code falls through to the alert that stops the bot.
                    if (Actor.getPlayer().targetNpc == null || Actor.getPlayer().targetNpc.template.id != 25) {
                        for (int j = 0; j < GameData.npcs.size(); j++) {
                            Npc npc = (Npc) GameData.npcs.elementAt(j);
                            if (npc != null && npc.template != null && npc.template.id == 25) {
                                TextUtil.moveTo(npc.x, npc.y);
                                Actor.getPlayer().targetNpc = npc;
                                break;
                            }
                        }
                    }
                    if (Actor.getPlayer().targetNpc != null && Actor.getPlayer().targetNpc.template.id == 25) {
                        // A known task picks the menu choice: option 2 claims when the counts
                        // match, option 3 resumes the hunt; with targetId -1, option 0 asks for a
                        // new quest and state 6 waits for taskAccepted.
                        if (targetId != -1) {
                            if (currentCount == maxCount) {
                                rewardClaimed = false;
                                stateStartTime = System.currentTimeMillis();
                                PacketSender.getInstance().menuSelect(25, 0, 2);
                                state = 5;
                            } else {
                                atNpc = false;
                                doneFlag = false;
                                stateStartTime = System.currentTimeMillis();
                                PacketSender.getInstance().menuSelect(25, 0, 3);
                                state = 2;
                            }
                            break;
                        }
                        taskAccepted = false;
                        stateStartTime = System.currentTimeMillis();
                        PacketSender.getInstance().menuSelect(25, 0, 0);
                        state = 6;
                        break;
                    }
                    main.game.showAlert("Bạn cần phải đến trường bất kỳ để làm NV hàng ngày!");
                    running = false;
                    break;

                case 2: // Hold quest and kill monsters
                    // State 2 does nothing until atNpc turns true; the else branch gives it 10 s.
                    if (atNpc) {
                        // Collection pass: runs only while AutoBot.targetMonsters has entries, and
                        // empties that list afterwards so the same batch is not handled twice.
                        if (!interrupted && AutoBot.targetMonsters.size() > 0) {
                            // Turns on autoPick and off all three attack modes, once, on the first
                            // pass that finds autoPick off.
                            if (!Actor.autoPick) {
                                Actor.autoPick = true;
                                Actor.attackPlayers = false;
                                Actor.attackNpcs = false;
                                Actor.attackMonsters = false;
                            }
                            // Start position, restored after the pass if any pickup needed a walk.
                            int playerX = Actor.getPlayer().x;
                            int playerY = Actor.getPlayer().y;
                            boolean wasMoved = false;
                            ObjectList nearbyItems = new ObjectList();
                            
                            // Gathers entries of GameData.items that are not marked skipped, have
                            // category 16, 17 or 19, and lie within 80 units on both axes of any
                            // entry in targetMonsters; the inner break adds each entry at most
                            // once.
                            for (int k = 0; k < GameData.items.size(); k++) {
                                Monster entity = (Monster) GameData.items.elementAt(k);
                                if (entity != null && !entity.skipped && (entity.info.category == 16 || entity.info.category == 17 || entity.info.category == 19)) {
                                    for (int l = 0; l < AutoBot.targetMonsters.size(); l++) {
                                        GroundItem groundItem = (GroundItem) AutoBot.targetMonsters.elementAt(l);
                                        int deltaX = Math.abs(groundItem.x - entity.x);
                                        int deltaY = Math.abs(groundItem.y - entity.y);
                                        if (deltaX <= 80 && deltaY <= 80) {
                                            nearbyItems.addElement(entity);
                                            break;
                                        }
                                    }
                                }
                            }
                            
                            if (nearbyItems.size() > 0) {
                                for (int m = 0; m < nearbyItems.size(); m++) {
                                    Monster item = (Monster) nearbyItems.elementAt(m);
                                    int itemDeltaX = Math.abs(Actor.getPlayer().x - item.x);
                                    int itemDeltaY = Math.abs(Actor.getPlayer().y - item.y);
                                    // Walks to the entry only when it is more than 35 units away
                                    // on either axis.
                                    if (itemDeltaX > 35 || itemDeltaY > 35) {
                                        TextUtil.moveTo(item.x, item.y);
                                        wasMoved = true;
                                    }
                                    // looping is raised before the request; the wait below ends
                                    // when it is cleared or a give-up condition fires.
                                    AutoBot.looping = true;
                                    AutoBot.interrupted = false;
                                    PacketSender.getInstance().pickUp(item.uid);
                                    int findTimeout = 0;
                                    // Waits for looping to be cleared. Every 5th pass it
                                    // resends the pickup, which is 7 resends across the 31 passes
                                    // (about 3 s) allowed. Any give-up condition marks the item
                                    // skipped.
                                    while (AutoBot.looping) {
                                        // Gives up on a stop request (unless the entry is flagged
                                        // or category 19), on interruption, on player death, or
                                        // after 30 passes.
                                        if ((AutoBot.stopRequested && !item.info.flagged && item.info.category != 19) || AutoBot.interrupted || AutoBot.isPlayerDead() || findTimeout > 30) {
                                            item.skipped = true;
                                            break;
                                        }
                                        if (findTimeout % 5 == 0) {
                                            // Each resend clears skipped, so only a give-up leaves
                                            // the entry marked and excluded from later passes.
                                            item.skipped = false;
                                            PacketSender.getInstance().pickUp(item.uid);
                                        }
                                        findTimeout++;
                                        ThreadUtil.sleep(100L);
                                    }
                                    // Pauses 500 ms between entries but not after the last: with 3
                                    // entries it pauses after indices 0 and 1.
                                    if (nearbyItems.size() - 1 > m) {
                                        ThreadUtil.sleep(500L);
                                    }
                                }
                            }
                            
                            if (AutoBot.targetMonsters.size() > 0) {
                                AutoBot.targetMonsters.removeAllElements();
                            }
                            // Goes back to the start position after a 500 ms pause if any entry
                            // needed a walk.
                            if (wasMoved) {
                                ThreadUtil.sleep(500L);
                                TextUtil.moveTo(playerX, playerY);
                            }
                        }
                        
                        // An interruption sends the player home; doneFlag chooses state 3 to claim
                        // the reward or state 4 to resume the hunt.
                        if (interrupted) {
                            atNpc = false;
                            stateStartTime = System.currentTimeMillis();
                            PacketSender.getInstance().returnHome();
                            if (doneFlag) {
                                state = 3;
                                break;
                            }
                            state = 4;
                        } else {
                            // Counts met: marks done, moves to 0,0 and stays in state 2 with no
                            // timeout until interrupted turns true, which then leads to state 3.
                            if (currentCount == maxCount) {
                                doneFlag = true;
                                TextUtil.moveTo(0, 0);
                                break;
                            }
                            // Keeps the current pickTarget while its kind is neither 0 nor 1, it
                            // matches the quest monster and its ownerFlag is 0; walks closer when
                            // outside the route range and calls sendTargetList at most once per
                            // route.delay minus 50 ms, e.g. every 450 ms for a delay of 500.
                            if (Actor.getPlayer().pickTarget != null && Actor.getPlayer().pickTarget.kind != 1 && Actor.getPlayer().pickTarget.kind != 0 && Actor.getPlayer().pickTarget.templateId == targetId && Actor.getPlayer().pickTarget.ownerFlag == 0) {
                                Actor.getPlayer().targetMonster = null;
                                int distanceX = Math.abs(Actor.getPlayer().x - Actor.getPlayer().pickTarget.x);
                                int distanceY = Math.abs(Actor.getPlayer().y - Actor.getPlayer().pickTarget.y);
                                if (distanceX > Actor.getPlayer().route.rangeX || distanceY > Actor.getPlayer().route.rangeY) {
                                    TextUtil.moveTo(Actor.getPlayer().pickTarget.x, Actor.getPlayer().pickTarget.y);
                                }
                                if (System.currentTimeMillis() - lastActionTime >= Actor.getPlayer().route.delay - 50L) {
                                    AutoBot.sendTargetList();
                                    lastActionTime = System.currentTimeMillis();
                                    break;
                                }
                                break;
                            }
                            // Otherwise makes up to size random picks from groundItems (each index
                            // is drawn anew, so entries can repeat or be missed) and takes the
                            // first that meets the same rules.
                            if (GameData.groundItems.size() > 0) {
                                for (int n = 0; n < GameData.groundItems.size(); n++) {
                                    GroundItem groundItem = (GroundItem) GameData.groundItems.elementAt(Trig.randomInt(GameData.groundItems.size()));
                                    if (groundItem != null && groundItem.kind != 0 && groundItem.kind != 1 && groundItem.templateId == targetId && groundItem.ownerFlag == 0) {
                                        int distanceX = Math.abs(Actor.getPlayer().x - groundItem.x);
                                        int distanceY = Math.abs(Actor.getPlayer().y - groundItem.y);
                                        // Within route range the entry becomes pickTarget without
                                        // any movement.
                                        if (distanceX <= Actor.getPlayer().route.rangeX && distanceY <= Actor.getPlayer().route.rangeY) {
                                            Actor.getPlayer().targetMonster = null;
                                            Actor.getPlayer().pickTarget = groundItem;
                                            break;
                                        }
                                        TextUtil.moveTo(groundItem.x, groundItem.y);
                                        // If the walk left the player exactly on the entry's
                                        // coordinates, holds key 6 with rangeLimit at 2 until the
                                        // position changes, the overlay shows, interrupted is set,
                                        // or 100 tries of 10 ms (about 1 s) pass, then restores
                                        // both.
                                        if (!main.game.overlay.visible && !interrupted && Actor.getPlayer().x == groundItem.x && Actor.getPlayer().y == groundItem.y) {
                                            int originalRangeLimit = CommandHandler.rangeLimit;
                                            CommandHandler.rangeLimit = 2;
                                            int movementTimeout = 0;
                                            while (!main.game.overlay.visible && !interrupted && Actor.getPlayer().x == groundItem.x && Actor.getPlayer().y == groundItem.y) {
                                                main.game.keyPressed[6] = true;
                                                movementTimeout++;
                                                if (movementTimeout >= 100) {
                                                    break;
                                                }
                                                ThreadUtil.sleep(10L);
                                            }
                                            CommandHandler.rangeLimit = originalRangeLimit;
                                            main.game.keyPressed[6] = false;
                                        }
                                        // The entry becomes pickTarget whether or not the player
                                        // moved off it.
                                        Actor.getPlayer().targetMonster = null;
                                        Actor.getPlayer().pickTarget = groundItem;
                                        break;
                                    }
                                }
                                // Ends the pass whether or not any entry matched; the next pass
                                // tries again.
                                break;
                            }
                            // With groundItems empty, this chat line is sent on each pass that
                            // gets here.
                            PacketSender.getInstance().sendChat("[skybot] auto nhiệm vụ hàng ngày");
                            break;
                        }
                    } else {
                        // atNpc still false: stop with an alert once 10 s have passed since the
                        // state began.
                        if (System.currentTimeMillis() - stateStartTime > 10000L) {
                            main.game.showAlert("Lỗi. Không đến dc nơi làm NV!");
                            running = false;
                        }
                        break;
                    }
                    break;

                case 3: // Return to the quest giver to claim the reward
                    if (atNpc) {
                        // Once atNpc is seen, clears interrupted and targets the quest giver
                        // again; without a template-25 NPC the bot stays in state 3 with no
                        // timeout, since the timeout applies only before atNpc.
                        interrupted = false;
                        if (Actor.getPlayer().targetNpc == null || Actor.getPlayer().targetNpc.template.id != 25) {
                            for (int j = 0; j < GameData.npcs.size(); j++) {
                                Npc npc = (Npc) GameData.npcs.elementAt(j);
                                if (npc != null && npc.template != null && npc.template.id == 25) {
                                    TextUtil.moveTo(npc.x, npc.y);
                                    Actor.getPlayer().targetNpc = npc;
                                    break;
                                }
                            }
                        }
                        if (Actor.getPlayer().targetNpc != null && Actor.getPlayer().targetNpc.template.id == 25) {
                            rewardClaimed = false;
                            stateStartTime = System.currentTimeMillis();
                            // Option 2 requests the reward; state 5 waits for rewardClaimed.
                            PacketSender.getInstance().menuSelect(25, 0, 2);
                            state = 5;
                            break;
                        }
                    } else {
                        if (System.currentTimeMillis() - stateStartTime > 10000L) {
                            main.game.showAlert("Lỗi. Không về được trường!");
                            running = false;
                        }
                        break;
                    }
                    break;

                case 4: // Respawn and resume the quest
                    if (atNpc) {
                        // Same steps as state 3, except option 3 resumes the quest and returns to
                        // state 2 with atNpc and doneFlag cleared; without the NPC it also waits
                        // with no timeout.
                        interrupted = false;
                        if (Actor.getPlayer().targetNpc == null || Actor.getPlayer().targetNpc.template.id != 25) {
                            for (int j = 0; j < GameData.npcs.size(); j++) {
                                Npc npc = (Npc) GameData.npcs.elementAt(j);
                                if (npc != null && npc.template != null && npc.template.id == 25) {
                                    TextUtil.moveTo(npc.x, npc.y);
                                    Actor.getPlayer().targetNpc = npc;
                                    break;
                                }
                            }
                        }
                        if (Actor.getPlayer().targetNpc != null && Actor.getPlayer().targetNpc.template.id == 25) {
                            atNpc = false;
                            doneFlag = false;
                            stateStartTime = System.currentTimeMillis();
                            PacketSender.getInstance().menuSelect(25, 0, 3);
                            state = 2;
                        }
                    } else {
                        if (System.currentTimeMillis() - stateStartTime > 10000L) {
                            main.game.showAlert("Lỗi. Không thể hồi sinh!");
                            running = false;
                        }
                        break;
                    }
                    break;

                case 5: // Claim quest rewards
                    // After a reward, targetId returns to -1 and the chat baseline to 0, so state
                    // 1 asks for a fresh quest unless the next pass finds a task again.
                    if (rewardClaimed) {
                        targetId = -1;
                        lastMonsterCount = 0;
                        stateStartTime = System.currentTimeMillis();
                        state = 1;
                        break;
                    }
                    // No reward within 10 s stops the bot.
                    if (System.currentTimeMillis() - stateStartTime > 10000L) {
                        main.game.showAlert("Lỗi. Không thể nhận thưởng!");
                        running = false;
                        break;
                    }
                    break;

                case 6: // Accept new quest
                    // An accepted quest goes straight to the hunt through option 3, with the same
                    // resets as the resume branch of state 1.
                    if (taskAccepted) {
                        atNpc = false;
                        doneFlag = false;
                        stateStartTime = System.currentTimeMillis();
                        PacketSender.getInstance().menuSelect(25, 0, 3);
                        state = 2;
                    } else {
                        // No accepted quest within 10 s stops the bot.
                        if (System.currentTimeMillis() - stateStartTime > 10000L) {
                            main.game.showAlert("Lỗi. Không nhận dc NV!");
                            running = false;
                        }
                        break;
                    }
                    break;

                default:
                    // Any other state value, such as 0 after clears, stops the loop.
                    running = false;
                    break;
            }

            // Counts passes for the progress chat; passes that include pickups or walking last
            // longer than 50 ms.
            monsterLogTick++;
            ThreadUtil.sleep(50L);
        }
    }

    /**
     * Initializes default values for the static fields
     */
    public static void cinitclone() {
        // Leaves state and stateStartTime untouched and sets targetId to -1, the value state 1
        // reads as no quest.
        running = false;
        targetId = -1;
        currentCount = 0;
        maxCount = 0;
        taskAccepted = false;
        atNpc = false;
        doneFlag = false;
        rewardClaimed = false;
        interrupted = false;
        questsDone = 0;
        lastActionTime = 0L;
        messages = new String[]{
                "Hôm nay con đã làm hết nhiệm vụ ta giao. Hãy quay lại vào ngày hôm sau.",
                "Đây là lần nhận nhiệm vụ thứ ",
                " trong ngày hôm nay. Mỗi ngày được nhận tối đa 20 lần con nhé."
        };
    }

    /**
     * Clears all static fields to their default values
     */
    public static void clears() {
        // Unlike cinitclone it sets state and targetId to 0 and messages to null, which stays null
        // until cinitclone runs again.
        running = false;
        state = 0;
        targetId = 0;
        currentCount = 0;
        maxCount = 0;
        taskAccepted = false;
        atNpc = false;
        doneFlag = false;
        rewardClaimed = false;
        interrupted = false;
        questsDone = 0;
        stateStartTime = 0L;
        lastActionTime = 0L;
        messages = null;
    }
}
