/*
 * Holds the static switches and settings for automated play and runs the loop that acts on them.
 * The setters flip one mode, turn off the mode it conflicts with, announce the change by chat and
 * refuse to enable while TaskRunner.running is set. Each pass of run does the following in order:
 * it honours the retreat and revive rules, picks up map objects, chooses a monster or player
 * target, and paces and sends an attack through collectTargets or the pendingMonsters queue. Every
 * piece of state is static and shared with the other game classes, except the two range fields.
 * cinitclone must have run before the loop or setters touch the tables, because clears leaves them
 * null.
 */
package game2;

import game2.main.GameClient;
import java.util.Hashtable;
import java.util.Vector;

public final class AutoBot implements Runnable {

    public static boolean autoFight;        // Auto đánh quái
    /**
     * Three flags. Group 0 monsters are always eligible, and flag k also admits monsters of group
     * k+1. This holds for both keeping the current target and searching for a new one.
     */
    public static boolean[] skillToggles;
    /**
     * Unlike autoFight, this mode walks to monsters that are out of skill range, collects drops
     * near the monsters in targets, and can rotate zones.
     */
    public static boolean autoKill;         // Auto tàn sát
    /**
     * When set, the attack step puts the current monster into PacketHandler.pendingMonsters and
     * opens the HUD instead of calling collectTargets.
     */
    public static boolean autoStore;
    /**
     * Read only together with autoKill, when a pass finds no monster to fight.
     */
    public static boolean cycleZones;
    /**
     * Split again on every use, so a change takes effect on the next zone switch.
     */
    public static String zoneOrder;

    /**
     * Before fighting, picks up every targetable object within attackRange on both axes, or at any
     * distance when ignoreRange is set.
     */
    public static boolean farPickup;        // Nhặt xa

    /**
     * Set after the attack step walks toward an out-of-range target. It is cleared by a new search
     * or by a pickup pass that needed no walking, which limits that walk to once per chosen
     * target.
     */
    private static boolean pathBlocked;
    /**
     * The pickup wait loops spin while this is true. They also exit on cancel, on the interrupted
     * check, on death or at their attempt cap.
     */
    public static boolean stepping;
    /**
     * Reset to false before each pickup. If it becomes true during the wait, the pickup is
     * abandoned.
     */
    public static boolean cancelled;
    /**
     * Cleared by every setter. While true, objects whose template is not visible stop being
     * targeted and end pickup waits, unless their sprite is 493.
     */
    public static boolean interrupted;

    /**
     * While true, the loop revives after death and then consumes nextMapPending, and all pickup
     * and fighting is skipped. Nothing in this class sets it to true.
     */
    public static boolean autoRevive;       // Auto hồi sinh
    /**
     * A one-shot request, read only after a successful revive, to move to the saved spot for the
     * current map.
     */
    public static boolean nextMapPending;
    /**
     * Set when ten half-second checks after reviveHere still find hp at or below zero. While
     * autoRevive is off, each pass copies isPlayerDead into it. While true it blocks the pickup
     * and fight section.
     */
    public static boolean reviveFailed;

    /**
     * Keyed by Short map id. Each value is an AppScreens position that the bot walks to before
     * using a portal there.
     */
    public static Hashtable reviveSpots;
    /**
     * Keyed by Short map id and checked before reviveSpots. Each value gives a position plus a
     * zone (z) to switch to. Using an entry turns autoRevive off.
     */
    public static Hashtable lastReviveSpots;

    /**
     * Position in the split zoneOrder list; it wraps to 0 once it passes the end.
     */
    private static int zoneIndex;
    /**
     * Holds x, y and map id, in that order, captured when autoKill is enabled. It is the anchor
     * for the limitPickup distance check.
     */
    private static int[] savedPos;

    /**
     * The first element of GameData.monsters equal to this is removed at the start of each pass,
     * so it cannot be chosen as a target.
     */
    public static Monster lockedMonster;

    /**
     * With autoKill, skips monsters on the saved map that lie farther than pickRange from savedPos
     * on either axis.
     */
    public static boolean limitPickup;
    /**
     * The maximum distance from savedPos on each axis, in the same units as positions. The default
     * is 300.
     */
    public static int pickRange;
    /**
     * Lets far pickup take objects at any distance.
     */
    public static boolean ignoreRange;
    /**
     * The maximum distance per axis from the player for far pickup. The default is 300.
     */
    public static int attackRange;

    /**
     * Holds the name of the skill whose saved range was read last.
     */
    private static String lastSkillName;
    /**
     * Monsters whose nearby drops autoKill collects. It is filled elsewhere and emptied at the end
     * of every pickup pass.
     */
    public static Vector targets;

    /**
     * The effective skill range for the current pass: a saved per-skill range when one exists,
     * otherwise the skill's own.
     */
    private int rangeX;
    private int rangeY;

    /**
     * The master switch for revive-and-move. Turning it off also wipes the revive flags and both
     * spot tables.
     */
    public static boolean autoNextMap;

    /**
     * Resets every field to false, zero or null, the collections included. Unlike cinitclone it
     * allocates nothing, so savedPos, targets and the spot tables stay null until cinitclone runs
     * again.
     */
    public static void clears() {
        pathBlocked = false;
        farPickup = false;
        stepping = false;
        cancelled = false;
        interrupted = false;
        autoKill = false;
        autoFight = false;
        skillToggles = null;
        reviveFailed = false;
        nextMapPending = false;
        autoRevive = false;
        lastSkillName = null;
        autoNextMap = false;
        autoStore = false;
        limitPickup = false;
        cycleZones = false;
        pickRange = 0;
        ignoreRange = false;
        attackRange = 0;
        zoneOrder = null;
        reviveSpots = null;
        lastReviveSpots = null;
        zoneIndex = 0;
        savedPos = null;
        targets = null;
        lockedMonster = null;
    }

    /**
     * Default state, also applied by the static initializer. Both ranges start at 300 and the
     * zone list at five zones.
     */
    public static void cinitclone() {
        pathBlocked = false;
        farPickup = false;
        stepping = false;
        cancelled = false;
        interrupted = false;
        autoKill = false;
        autoFight = false;
        skillToggles = new boolean[3];
        reviveFailed = false;
        nextMapPending = false;
        autoRevive = false;
        lastSkillName = null;
        autoNextMap = false;
        autoStore = false;
        limitPickup = false;
        cycleZones = false;
        pickRange = 300;
        ignoreRange = false;
        attackRange = 300;
        // Semicolon-separated zones; only entries that parse to 0..29 are visited.
        zoneOrder = "0;4;7;12;29";
        reviveSpots = new Hashtable();
        lastReviveSpots = new Hashtable();
        zoneIndex = 0;
        savedPos = new int[3];
        targets = new Vector();
        lockedMonster = null;
        skillToggles[0] = false;
        skillToggles[1] = false;
        skillToggles[2] = false;
    }

    /**
     * Stores the flag and clears interrupted before deciding anything. Disabling only announces.
     * Enabling is undone while a daily task runs; otherwise it switches autoKill off, because the
     * two modes are exclusive, and refreshes the attack level. The chat text joins ConfigText
     * entries 0 and 18 with 12 (on) or 13 (off).
     */
    public static void setAutoFight(boolean fightEnabled) {
        autoFight = fightEnabled;
        interrupted = false;
        if (!AutoBot.autoFight) {
            Logger.log("Đã tắt tự đánh");
            PacketSender.getInstance().sendChat(ConfigText.getString(0) + ConfigText.getString(18) + ConfigText.getString(13));
            return;
        }
        if (TaskRunner.running) {
            autoFight = false;
            GameClient.showMessage("Auto nhiệm vụ hàng ngày đang chạy. Chức năng này bị vô hiệu hóa để tránh xung đột!");
            return;
        }
        if (autoKill) {
            setAutoKill(false);
        }
        AutoBot.updateAttackLevel();
        Logger.log("Đã bật tự đánh");
        PacketSender.getInstance().sendChat(ConfigText.getString(0) + ConfigText.getString(18) + ConfigText.getString(12));
    }

    /**
     * Same rules as setAutoFight. Switching off also drops every queued entry in
     * PacketHandler.pendingMonsters.
     */
    public static void setAutoKill(boolean killEnabled) {
        autoKill = killEnabled;
        interrupted = false;
        if (!AutoBot.autoKill) {
            PacketHandler.pendingMonsters.clear();
            Logger.log("Tắt Auto Pro");
            PacketSender.getInstance().sendChat(ConfigText.getString(0) + "auto tàn sát" + ConfigText.getString(13));
            return;
        }
        if (TaskRunner.running) {
            autoKill = false;
            GameClient.showMessage("Auto nhiệm vụ hàng ngày đang chạy. Chức năng này bị vô hiệu hóa để tránh xung đột!");
            return;
        }
        if (autoFight) {
            AutoBot.setAutoFight(false);
        }
        // The position and map captured here are what limitPickup later measures monster distances
        // against.
        savedPos[0] = Player.current().x;
        savedPos[1] = Player.current().y;
        savedPos[2] = Codes.currentMap;
        // getInstance is called first and its result is not used. After it, resetMonsters
        // refreshes the monster state before the first pass.
        ChatCommands.getInstance();
        ChatCommands.resetMonsters();
        AutoBot.updateAttackLevel();
        Logger.log("Bật Auto Pro");
        PacketSender.getInstance().sendChat(ConfigText.getString(0) + "auto tàn sát" + ConfigText.getString(12));
    }

    /**
     * Unlike the other setters, this leaves interrupted untouched, and enabling does not set
     * autoRevive itself.
     */
    public static void setAutoNextMap(boolean flag) {
        AutoBot.autoNextMap = flag;
        if (!AutoBot.autoNextMap) {
            AutoBot.autoRevive = false;
            AutoBot.nextMapPending = false;
            AutoBot.reviveFailed = false;
            AutoBot.reviveSpots.clear();
            AutoBot.lastReviveSpots.clear();
            Logger.log("Auto hồi sinh đã tắt");
            PacketSender.getInstance().sendChat(ConfigText.getString(0) + "auto next map" + ConfigText.getString(13));
            return;
        }
        if (TaskRunner.running) {
            AutoBot.autoNextMap = false;
            GameClient.showMessage("Auto nhiệm vụ hàng ngày đang chạy. Chức năng này bị vô hiệu hóa để tránh xung đột!");
            return;
        }
        Logger.log("Auto hồi sinh đã kích hoạt");
        PacketSender.getInstance().sendChat(ConfigText.getString(0) + "auto next map" + ConfigText.getString(12));
    }

    /**
     * Enabling turns on Player.autoPickup and clears all three hit flags. With those flags
     * cleared, isTargetable accepts only objects that the Notifier flags or ignoreIds match.
     */
    public static void setFarPickup(boolean pickupEnabled) {
        farPickup = pickupEnabled;
        interrupted = false;
        if (!AutoBot.farPickup) {
            Logger.log("Không nhặt xa");
            PacketSender.getInstance().sendChat(ConfigText.getString(0) + ConfigText.getString(11) + ConfigText.getString(13));
            return;
        }
        if (TaskRunner.running) {
            farPickup = false;
            GameClient.showMessage("Auto nhiệm vụ hàng ngày đang chạy. Chức năng này bị vô hiệu hóa để tránh xung đột!");
            return;
        }
        Player.autoPickup = true;
        Player.hitBosses = false;
        Player.hitNpcs = false;
        Player.hitPets = false;
        Logger.log("Kích hoạt nhặt xa");
        PacketSender.getInstance().sendChat(ConfigText.getString(0) + ConfigText.getString(11) + ConfigText.getString(12));
    }

    /**
     * Rounds the level down to a multiple of ten within 10..70, with 1 below level 10. For
     * example, level 37 gives 30, level 5 gives 1 and level 85 gives 70. It then switches on
     * attacking, moving and pickup.
     */
    public static void updateAttackLevel() {
        if (GameData.stats.level < 10) {
            Player.attackLevel = 1;
        } else if (GameData.stats.level >= 10 && GameData.stats.level < 20) {
            Player.attackLevel = 10;
        } else if (GameData.stats.level >= 20 && GameData.stats.level < 30) {
            Player.attackLevel = 20;
        } else if (GameData.stats.level >= 30 && GameData.stats.level < 40) {
            Player.attackLevel = 30;
        } else if (GameData.stats.level >= 40 && GameData.stats.level < 50) {
            Player.attackLevel = 40;
        } else if (GameData.stats.level >= 50 && GameData.stats.level < 60) {
            Player.attackLevel = 50;
        } else if (GameData.stats.level >= 60 && GameData.stats.level < 70) {
            Player.attackLevel = 60;
        } else {
            Player.attackLevel = 70;
        }
        Player.attackOn = true;
        Player.moveOn = true;
        Player.pickupOn = true;
    }

    @Override
    public final void run() {
        // Kept across passes so that the skill delay is measured from the previous attack.
        long lastAction = 0L;
        while (true) {
            // "break tick" ends this pass and goes on to the pause below
            tick:
            try {
                MapObject obj;
                int i;
                // Emptying the shared object list each pass means nothing is found to pick up.
                if (ChatCommands.hideItems) {
                    GameData.mapObjects.removeAllElements();
                }
                // Only the first equal entry is removed per pass.
                if (lockedMonster != null && GameData.monsters.size() > 0) {
                    for (i = 0; i < GameData.monsters.size(); i++) {
                        Monster mon = (Monster) GameData.monsters.elementAt(i);
                        if (mon == null || !lockedMonster.equals(mon)) {
                            continue;
                        }
                        GameData.monsters.removeElementAt(i);
                        break;
                    }
                }
                // Retreat rule. When hp drops to the threshold on the map of the saved spot, the
                // bot walks there and waits in 500 ms steps until hp is at least 90 percent of
                // maximum, or for at most 120 steps (60 s), then walks back. With maxHp 1000 it
                // waits until hp reaches 900.
                if (ChatCommands.avoidMonsters && ChatCommands.savedSpot != null && ChatCommands.savedSpot.z == Codes.currentMap && Player.current().hp <= ChatCommands.hpThreshold) {
                    int returnX = Player.current().x;
                    int returnY = Player.current().y;
                    GameUtil.moveTo(ChatCommands.savedSpot.x, ChatCommands.savedSpot.y);
                    for (i = 0; Player.current().hp < (Player.current().maxHp - Player.current().maxHp / 10) && i < 120; ++i) {
                        Delay.sleep(500L);
                    }
                    GameUtil.moveTo(returnX, returnY);
                }
                if (AutoBot.autoRevive) {
                    // The revive is sent once, then hp is polled ten times at 500 ms. If the
                    // player is still dead after that, reviveFailed stays set so the next pass
                    // retries. The chat notice is skipped when effects 17 and 16 are both present.
                    if (reviveFailed || Player.current().hp <= 0) {
                        PacketSender.getInstance().reviveHere();
                        reviveFailed = false;
                        i = 0;
                        while (Player.current().hp <= 0) {
                            if (i < 10) {
                                ++i;
                                Delay.sleep(500L);
                                continue;
                            }
                            reviveFailed = true;
                            if (Player.current().hasEffect(17) && Player.current().hasEffect(16)) break;
                            PacketSender.getInstance().sendChat("Không thể hồi sinh!");
                            Logger.log("Có lỗi xảy ra. Đang cố gắng thử lại!");
                            break;
                        }
                    }
                    // Reached only after a successful revive, and the request is consumed first so
                    // it is acted on once. A lastReviveSpots entry wins: the bot walks there,
                    // switches zone if needed, and autoRevive ends. A reviveSpots entry walks to
                    // the portal and uses it, with maps 10 and 17 first stepping 40 units above
                    // it, and autoRevive stays on. With no entry for the map, autoRevive simply
                    // ends.
                    if (!reviveFailed && nextMapPending) {
                        nextMapPending = false;
                        if (AutoBot.reviveSpots.containsKey(new Short(Codes.currentMap)) || AutoBot.lastReviveSpots.containsKey(new Short(Codes.currentMap))) {
                            if (AutoBot.lastReviveSpots.containsKey(new Short(Codes.currentMap))) {
                                AutoBot.autoRevive = false;
                                AppScreens spot = (AppScreens) AutoBot.lastReviveSpots.get(new Short(Codes.currentMap));
                                Delay.sleep(500L);
                                GameUtil.moveTo(spot.x, spot.y);
                                if (Codes.zone != spot.z) {
                                    ChatCommands.changeZone(spot.z);
                                }
                            } else {
                                AppScreens spot = (AppScreens) AutoBot.reviveSpots.get(new Short(Codes.currentMap));
                                Delay.sleep(100L);
                                if (Codes.currentMap == 10 || Codes.currentMap == 17) {
                                    GameUtil.moveTo(spot.x, spot.y - 40);
                                }
                                GameUtil.moveTo(spot.x, spot.y);
                                PacketSender.getInstance().usePortal();
                            }
                        } else {
                            AutoBot.autoRevive = false;
                        }
                    }
                } else {
                    // While autoRevive is off, this keeps the fight and pickup section idle
                    // whenever the player is dead or of type 14 or 5.
                    reviveFailed = AutoBot.isPlayerDead();
                }
                if (!AutoBot.autoRevive && !reviveFailed && !AutoBot.isSpecialMap()) {
                    int startX;
                    int startY;
                    // This reads as farPickup || (autoKill && targets not empty).
                    if (farPickup || autoKill && targets.size() > 0) {
                        // Restores the same pickup settings that setFarPickup applies, in case
                        // they were changed.
                        if (!Player.autoPickup) {
                            Player.autoPickup = true;
                            Player.hitBosses = false;
                            Player.hitNpcs = false;
                            Player.hitPets = false;
                        }
                        startX = Player.current().x;
                        startY = Player.current().y;
                        boolean walked = false;
                        MonsterList objects = new MonsterList();
                        int j;
                        // Builds the pickup list. With farPickup, every targetable, unskipped
                        // object is taken, limited to attackRange unless ignoreRange is set.
                        // Otherwise an object is taken when it lies within 80 on both axes of any
                        // monster in targets, and it is added only once. For example, a target at
                        // (500,300) admits an object at (560,370), since dx is 60 and dy is 70.
                        for (j = 0; j < GameData.mapObjects.size(); ++j) {
                            obj = (MapObject) GameData.mapObjects.elementAt(j);
                            if (obj == null || !AutoBot.isTargetable(obj) || obj.skipped) continue;
                            if (farPickup) {
                                if (!ignoreRange) {
                                    int distX = Math.abs(Player.current().x - obj.x);
                                    int distY = Math.abs(Player.current().y - obj.y);
                                    if (distX > attackRange || distY > attackRange) continue;
                                    objects.addElement(obj);
                                    continue;
                                }
                                objects.addElement(obj);
                                continue;
                            }
                            if (targets.size() <= 0) continue;
                            for (i = 0; i < targets.size(); ++i) {
                                Monster mon = (Monster) targets.elementAt(i);
                                int distX = Math.abs(mon.x - obj.x);
                                int distY = Math.abs(mon.y - obj.y);
                                if (distX > 80 || distY > 80) continue;
                                objects.addElement(obj);
                                break;
                            }
                        }
                        if (objects.size() > 0) {
                            // For each object: walk if it is more than 35 away on either axis,
                            // send pickUp, then poll every 100 ms. The request is resent whenever
                            // attempts is a multiple of 5, starting at 0. The object is given up
                            // and marked skipped after more than 30 polls (about 3 s), or on
                            // cancel, death or an invisible template.
                            for (j = 0; j < objects.size(); ++j) {
                                obj = (MapObject) objects.elementAt(j);
                                int distX = Math.abs(Player.current().x - obj.x);
                                int distY = Math.abs(Player.current().y - obj.y);
                                if (distX > 35 || distY > 35) {
                                    GameUtil.moveTo(obj.x, obj.y);
                                    walked = true;
                                }
                                stepping = true;
                                cancelled = false;
                                PacketSender.getInstance().pickUp(obj.entityIndex);
                                int attempts = 0;
                                while (stepping) {
                                    if ((interrupted && !obj.template.visible && obj.template.spriteId != 493) || cancelled || AutoBot.isPlayerDead() || attempts > 30) {
                                        obj.skipped = true;
                                        break;
                                    }
                                    if (attempts % 5 == 0) {
                                        obj.skipped = false;
                                        PacketSender.getInstance().pickUp(obj.entityIndex);
                                    }
                                    ++attempts;
                                    Delay.sleep(100L);
                                }
                                // Pauses 500 ms between objects, but not after the last one.
                                if (objects.size() - 1 > j) {
                                    Delay.sleep(500L);
                                }
                            }
                        }
                        if (targets.size() > 0) {
                            targets.removeAllElements();
                        }
                        // If any walking happened, the bot returns to where the pass started.
                        // Otherwise pathBlocked is cleared.
                        if (walked) {
                            Delay.sleep(500L);
                            GameUtil.moveTo(startX, startY);
                        } else {
                            pathBlocked = false;
                        }
                    }
                    // The current monster target is kept when it is set, its type is not 0 or 1,
                    // its hp is not zero and its group is allowed by skillToggles. Otherwise the
                    // block below chooses a new target.
                    if (!AutoBot.isSpecialMap() && (autoFight || autoKill)) {
                        // a reachable player target skips the search and goes on to the attack below
                        pickTarget:
                        if (Player.current().targetMonster == null || Player.current().targetMonster.type == 1 || Player.current().targetMonster.type == 0 || Player.current().targetMonster.hp == 0 || Player.current().targetMonster.group != 0 && (!skillToggles[0] || Player.current().targetMonster.group != 1) && (!skillToggles[1] || Player.current().targetMonster.group != 2) && (!skillToggles[2] || Player.current().targetMonster.group != 3)) {
                            if (Player.current().targetPlayer != null && Player.canReach(Player.current().targetPlayer)) {
                                break pickTarget;
                            }
                            // Picks up a targetable object that the player has targeted directly.
                            // Attack, movement and both combat targets are dropped first. autoKill
                            // walks to it only when it is more than 48 away. The wait polls every
                            // 50 ms for at most 50 tries (2.5 s) without resending, and giving up
                            // clears targetObject. The pass then ends.
                            if (Player.current().targetObject != null && AutoBot.isTargetable(Player.current().targetObject) && !Player.current().targetObject.skipped) {
                                GameClient.stopAttack();
                                GameClient.stopMove();
                                stepping = true;
                                cancelled = false;
                                boolean walked = false;
                                Player.current().targetMonster = null;
                                Player.current().targetPlayer = null;
                                startX = Player.current().x;
                                startY = Player.current().y;
                                int distX = Math.abs(Player.current().x - Player.current().targetObject.x);
                                int distY = Math.abs(Player.current().y - Player.current().targetObject.y);
                                if (autoKill && (distX > 48 || distY > 48)) {
                                    GameUtil.moveTo(Player.current().targetObject.x, Player.current().targetObject.y);
                                    pathBlocked = false;
                                    walked = true;
                                }
                                PacketSender.getInstance().pickUp(Player.current().targetObject.entityIndex);
                                int attempts = 0;
                                while (stepping) {
                                    if ((interrupted && !Player.current().targetObject.template.visible && Player.current().targetObject.template.spriteId != 493) || cancelled || attempts >= 50) {
                                        Player.current().targetObject = null;
                                        break;
                                    } else {
                                        ++attempts;
                                        Delay.sleep(50L);
                                    }
                                }
                                if (walked) {
                                    Delay.sleep(500L);
                                    GameUtil.moveTo(startX, startY);
                                }
                            } else {
                                // Reads as (!autoKill && !autoTask) || no monsters. In that case
                                // there is no search; with zone cycling, the next zone is visited
                                // and the pass ends.
                                if (!autoKill && !ChatCommands.autoTask || GameData.monsters.size() <= 0) {
                                    // Entries that are out of range or do not parse still advance
                                    // the index. With "0;4;7;12;29", passes visit 0, 4, 7, 12, 29,
                                    // then 0 again.
                                    if (autoKill && AutoBot.cycleZones && zoneOrder != null && zoneOrder.length() > 0) {
                                        // The index is checked against the current list length
                                        // before use, because the list may have shrunk since the
                                        // last switch.
                                        String[] zones = TrigMath.split(AutoBot.zoneOrder, ";", 0);
                                        if (zones.length <= zoneIndex) {
                                            AutoBot.zoneIndex = 0;
                                        }
                                        try {
                                            int zone = Integer.parseInt(zones[AutoBot.zoneIndex]);
                                            if (zone >= 0 && zone <= 29) {
                                                ChatCommands.changeZone(zone);
                                            }
                                        } catch (NumberFormatException ignored) {
                                        }
                                        ++zoneIndex;
                                    }
                                    break tick;
                                }

                                // A new search allows the next out-of-range target to be walked to
                                // once.
                                pathBlocked = false;
                                boolean found = false;

                                // Each try picks a random index, so there are as many tries as
                                // monsters but repeats are possible. Some monsters may go untried
                                // in a pass.
                                for (i = 0; i < GameData.monsters.size(); ++i) {
                                    found = false;
                                    Monster mon = (Monster) GameData.monsters.elementAt(TrigMath.randomInt(GameData.monsters.size()));
                                    if (mon == null || mon.type == 0 || mon.type == 1 || mon.group != 0 && (!skillToggles[0] || mon.group != 1) && (!skillToggles[1] || mon.group != 2) && (!skillToggles[2] || mon.group != 3)) {
                                        continue;
                                    }
                                    int distX = Math.abs(Player.current().x - mon.x);
                                    int distY = Math.abs(Player.current().y - mon.y);
                                    // A range saved under the skill's name is read on every pass;
                                    // a skill with none uses its own rangeX and rangeY.
                                    if (ChatCommands.savedConfigs.size() > 0 && ChatCommands.savedConfigs.containsKey(String.valueOf(Player.current().skill.info.name))) {
                                        AppScreens range = (AppScreens) ChatCommands.savedConfigs.get(String.valueOf(Player.current().skill.info.name));
                                        rangeX = range.x;
                                        rangeY = range.y;
                                        lastSkillName = Player.current().skill.info.name;
                                    } else {
                                        rangeX = Player.current().skill.rangeX;
                                        rangeY = Player.current().skill.rangeY;
                                    }
                                    // A monster within range on both axes is chosen at once, with
                                    // no walking.
                                    if (distX <= rangeX && distY <= rangeY) {
                                        Player.current().targetObject = null;
                                        Player.current().targetMonster = mon;
                                        found = true;
                                        break;
                                    }
                                    // The limitPickup test reduces to: limitPickup, on the saved
                                    // map, and more than pickRange from savedPos on either axis.
                                    // For example, with pickRange 300 and savedPos (1000,500), a
                                    // monster at (1400,520) is skipped because dx is 400.
                                    if (autoKill) {
                                        int distFromSaveX = Math.abs(savedPos[0] - mon.x);
                                        int distFromSaveY = Math.abs(savedPos[1] - mon.y);
                                        if (AutoBot.limitPickup && (!AutoBot.limitPickup || savedPos[2] == Codes.currentMap && (distFromSaveX > pickRange || distFromSaveY > pickRange))) {
                                            continue;
                                        }
                                        GameUtil.moveTo(mon.x, mon.y);
                                        // If the walk ends exactly on the monster's coordinates,
                                        // key 6 is held for up to 100 polls of 10 ms, with
                                        // ChatCommands.threshold set to 2 meanwhile. The old
                                        // threshold and the key state are restored afterwards.
                                        if (!GameClient.menu.open && !reviveFailed && Player.current().x == mon.x && Player.current().y == mon.y) {
                                            int prevThreshold = ChatCommands.threshold;
                                            ChatCommands.threshold = 2;
                                            int moveAttempts = 0;
                                            while (!GameClient.menu.open && !reviveFailed && Player.current().x == mon.x && Player.current().y == mon.y) {
                                                GameClient.keysDown[6] = true;
                                                if (++moveAttempts >= 100) {
                                                    break;
                                                }
                                                Delay.sleep(10L);
                                            }
                                            ChatCommands.threshold = prevThreshold;
                                            GameClient.keysDown[6] = false;
                                        }
                                        Player.current().targetObject = null;
                                        Player.current().targetMonster = mon;
                                        found = true;
                                        break;
                                    }
                                    // Reached only without autoKill. It waits 1.5 s, pauses and
                                    // abandons the search after the first out-of-range pick.
                                    if (ChatCommands.autoTask) {
                                        Delay.sleep(1500L);
                                        Pause.pause();
                                        break;
                                    }
                                }

                                // When no monster was chosen, the next zone in the rotation is
                                // visited instead.
                                if (autoKill && AutoBot.cycleZones && !found && zoneOrder != null && zoneOrder.length() > 0) {
                                    String[] zones = TrigMath.split(AutoBot.zoneOrder, ";", 0);
                                    if (zones.length <= zoneIndex) {
                                        AutoBot.zoneIndex = 0;
                                    }
                                    try {
                                        int zone = Integer.parseInt(zones[AutoBot.zoneIndex]);
                                        if (zone >= 0 && zone <= 29) {
                                            ChatCommands.changeZone(zone);
                                        }
                                    } catch (NumberFormatException ignored) {
                                    }
                                    ++zoneIndex;
                                }
                            }
                            // The new target is attacked on a later pass, not this one.
                            break tick;
                        }
                        // Reaching here means there is a valid monster target or a reachable
                        // player target.
                        Player.current().targetObject = null;
                        // with no monster target the reachable player target is attacked where it stands
                        int distX = Player.current().targetMonster == null ? 0 : Math.abs(Player.current().x - Player.current().targetMonster.x);
                        int distY = Player.current().targetMonster == null ? 0 : Math.abs(Player.current().y - Player.current().targetMonster.y);
                        // The same saved-range lookup as in the search, done again because the
                        // search may not have run in this pass.
                        if (ChatCommands.savedConfigs.size() > 0 && ChatCommands.savedConfigs.containsKey(String.valueOf(Player.current().skill.info.name))) {
                            Object spot = ChatCommands.savedConfigs.get(String.valueOf(Player.current().skill.info.name));
                            rangeX = ((AppScreens) spot).x;
                            rangeY = ((AppScreens) spot).y;
                            lastSkillName = Player.current().skill.info.name;
                        } else {
                            rangeX = Player.current().skill.rangeX;
                            rangeY = Player.current().skill.rangeY;
                        }
                        // Walks toward an out-of-range monster at most once until pathBlocked is
                        // cleared.
                        if (autoKill && !pathBlocked && (distX > rangeX || distY > rangeY)) {
                            GameUtil.moveTo(Player.current().targetMonster.x, Player.current().targetMonster.y);
                            pathBlocked = true;
                        }
                        // Spaces attacks at least skill.delay minus 50 ms apart. For example, with
                        // a delay of 1000 and the last attack 700 ms ago, it sleeps 250 ms.
                        long timeDiff = System.currentTimeMillis() - lastAction;
                        if (timeDiff < Player.current().skill.delay - 50L) {
                            Delay.sleep(Player.current().skill.delay - 50L - timeDiff);
                        }
                        if (autoStore && Player.current().targetMonster != null) {
                            PacketHandler.pendingMonsters.put(new Byte(Player.current().targetMonster.id), Player.current().targetMonster);
                            GameData.getHud().setOpened(true);
                        } else {
                            AutoBot.collectTargets();
                        }
                        // Records the time after either the queueing or the attack path, so the
                        // next pass is paced from here.
                        lastAction = System.currentTimeMillis();
                    }
                }
            } catch (Exception exception) {
            }
            // The loop polls faster (50 ms) while a monster target is held, and 250 ms otherwise.
            if (Player.current().targetMonster != null ) {
                Delay.sleep(50L);
                continue;
            }
            Delay.sleep(250L);
        }
    }

    /**
     * Decides whether a map object is a pickup candidate. While interrupted is set, invisible
     * templates are rejected unless their sprite is 493 or their kind is 238. Next, any Notifier
     * flag that matches the object, ignoreAll, or a SkillInfo id in ignoreIds accepts it. Failing
     * that, the object is accepted only by the hit flags: category 19 needs any of them,
     * categories 16 and 17 need hitNpcs or hitBosses, and kind 27 needs hitBosses.
     */
    private static boolean isTargetable(MapObject obj) {
        if (interrupted && !obj.template.visible && obj.template.spriteId != 493 && obj.template.kind != 238) {
            return false;
        }
        if ((Notifier.ignoreBox && obj.template.spriteId == 493) || (Notifier.ignoreBoss && (obj.template.category == 27 || obj.template.kind == 238)) || (Notifier.ignoreTower && obj.template.spriteId == 959) || (Notifier.ignoreGate && obj.template.spriteId == 213) || (Notifier.ignoreOrb && obj.template.spriteId == 214) || (Notifier.ignoreStatue && obj.template.spriteId == 215) || (Notifier.ignoreTotem && obj.template.spriteId == 961) || (Notifier.ignoreSeal && obj.template.spriteId == 958) || (Notifier.ignoreAltar && obj.template.spriteId == 216) || (Notifier.ignoreRelic && obj.template.spriteId == 217) || (Notifier.ignoreShrine && obj.template.spriteId == 218) || (Notifier.ignoreIdol && obj.template.spriteId == 960) || (Notifier.ignoreCrate && obj.template.spriteId == 188) || (Notifier.ignoreCoin && obj.template.spriteId == 189) || (Notifier.ignoreGem && obj.template.spriteId == 190) || (Notifier.ignoreKey && obj.template.spriteId == 191) || (Notifier.ignoreRune && obj.template.spriteId == 192) || (Notifier.ignoreMine && (obj.template.spriteId >= 155 && obj.template.spriteId <= 179 || obj.template.spriteId >= 203 && obj.template.spriteId <= 207)) || Notifier.ignoreAll) {
            return true;
        }
        if (Notifier.ignoreIds.size() > 0) {
            for (int i = 0; i < Notifier.ignoreIds.size(); ++i) {
                SkillInfo skill = (SkillInfo) Notifier.ignoreIds.elementAt(i);
                if (obj.template.spriteId != skill.id) continue;
                return true;
            }
        }
        if (!Player.hitPets && !Player.hitNpcs && !Player.hitBosses) return false;
        if ((!Player.hitPets && !Player.hitNpcs && !Player.hitBosses || obj.template.category != 19) && (!Player.hitNpcs && !Player.hitBosses || obj.template.category != 16 && obj.template.category != 17) && (!Player.hitBosses || obj.template.kind != 27)) return false;
        return true;
    }

    /**
     * Builds the lists for one attack. Monsters and players together are capped at
     * skill.maxTargets, with the primary target first. Every monster added is also put in
     * pendingMonsters by id. Players of type 14, 5 or 15, or dead, are never added.
     */
    public static void collectTargets() {
        int rangeX;
        int rangeY;
        MonsterList monsters = new MonsterList();
        MonsterList players = new MonsterList();
        // Uses the skill's own range, not a saved per-skill range, for selecting extra players.
        rangeX = Player.current().skill.rangeX;
        rangeY = Player.current().skill.rangeY;
        if (Player.current().targetMonster != null && Player.current().targetMonster.type != 1 && Player.current().targetMonster.type != 0) {
            monsters.addElement(Player.current().targetMonster);
            PacketHandler.pendingMonsters.put(new Byte(Player.current().targetMonster.id), Player.current().targetMonster);
            int i = 0;
            // Extra monsters are taken within 100 horizontally and 50 vertically of the primary,
            // regardless of facing. For example, with the primary at (400,200), a monster at
            // (480,240) is taken and one at (520,200) is not.
            while (i < GameData.monsters.size() && monsters.size() + players.size() < Player.current().skill.maxTargets) {
                Monster mon = (Monster) GameData.monsters.elementAt(i);
                if (mon.type != 1 && mon.type != 0 && !mon.equals(Player.current().targetMonster) && Player.current().targetMonster.x - 100 <= mon.x && mon.x <= Player.current().targetMonster.x + 100 && Player.current().targetMonster.y - 50 <= mon.y && mon.y <= Player.current().targetMonster.y + 50) {
                    monsters.addElement(mon);
                    PacketHandler.pendingMonsters.put(new Byte(mon.id), mon);
                }
                ++i;
            }
            i = 0;
            while (i < GameData.players.size() && monsters.size() + players.size() < Player.current().skill.maxTargets) {
                Player ply = (Player) GameData.players.elementAt(i);
                // opposing kinds 4 and 5 are always taken; others only when hostile, in range and in front
                if (ply.type != 14 && ply.type != 5 && ply.type != 15 && !ply.dead
                        && (Player.current().kind == 4 && ply.kind == 5
                        || Player.current().kind == 5 && ply.kind == 4
                        || (ply.kind == 3 || Player.current().kind == 3
                        || ply.kind == 1 && Player.current().kind == 1
                        || Player.current().partyId >= 0 && Player.current().partyId == ply.id
                        || Player.current().clanId >= 0 && Player.current().clanId == ply.id)
                        && Player.current().targetMonster.x - rangeX <= ply.x && ply.x <= Player.current().targetMonster.x + rangeX
                        && Player.current().targetMonster.y - rangeY <= ply.y && ply.y <= Player.current().targetMonster.y + rangeY
                        && (Player.current().facing == -1 && ply.x <= Player.current().x
                        || Player.current().facing == 1 && ply.x >= Player.current().x))) {
                    players.addElement(ply);
                }
                ++i;
            }
        } else if (Player.current().targetPlayer != null) {
            players.addElement(Player.current().targetPlayer);
            int i = 0;
            while (i < GameData.players.size() && monsters.size() + players.size() < Player.current().skill.maxTargets) {
                Player ply = (Player) GameData.players.elementAt(i);
                if (ply.type != 14 && ply.type != 5 && ply.type != 15 && !ply.dead && !ply.equals(Player.current().targetPlayer)) {
                    if (Player.canReach(ply)
                            && Player.current().targetPlayer.x - rangeX <= ply.x && ply.x <= Player.current().targetPlayer.x + rangeX
                            && Player.current().targetPlayer.y - rangeY <= ply.y && ply.y <= Player.current().targetPlayer.y + rangeY
                            && (Player.current().facing == -1 && ply.x <= Player.current().x
                            || Player.current().facing == 1 && ply.x >= Player.current().x)) {
                        players.addElement(ply);
                    }
                }
                ++i;
            }
            i = 0;
            while (i < GameData.monsters.size() && monsters.size() + players.size() < Player.current().skill.maxTargets) {
                Monster mon = (Monster) GameData.monsters.elementAt(i);
                if (mon.type != 1 && mon.type != 0
                        && Player.current().targetPlayer.x - rangeX <= mon.x && mon.x <= Player.current().targetPlayer.x + rangeX
                        && Player.current().targetPlayer.y - rangeY <= mon.y && mon.y <= Player.current().targetPlayer.y + rangeY
                        && (Player.current().facing == -1 && mon.x <= Player.current().x
                        || Player.current().facing == 1 && mon.x >= Player.current().x)) {
                    monsters.addElement(mon);
                    PacketHandler.pendingMonsters.put(new Byte(mon.id), mon);
                }
                ++i;
            }
        }
        // Mode 1 is sent when the monster target was taken above, and 2 when only a player target
        // was. With neither, nothing is sent.
        if (Player.current().targetMonster != null && Player.current().targetMonster.type != 1 && Player.current().targetMonster.type != 0) {
            PacketSender.getInstance().sendAttack(monsters, players, 1);
        } else if (Player.current().targetPlayer != null) {
            PacketSender.getInstance().sendAttack(monsters, players, 2);
        }
    }

    /**
     * True for ten fixed map ids. On these, pickup, searching and attacking are all skipped. Maps
     * 10 and 17 also get the extra step in the revive walk.
     */
    public static boolean isSpecialMap() {
        if (Codes.currentMap == 1 || Codes.currentMap == 27 || Codes.currentMap == 72 || Codes.currentMap == 10 || Codes.currentMap == 17 || Codes.currentMap == 22 || Codes.currentMap == 32 || Codes.currentMap == 38 || Codes.currentMap == 43 || Codes.currentMap == 48) {
            return true;
        }
        return false;
    }

    /**
     * Types 14 and 5 count as dead here, and they are also excluded from the player lists in
     * collectTargets.
     */
    public static boolean isPlayerDead() {
        if (Player.current().hp <= 0 || Player.current().type == 14 || Player.current().type == 5) {
            return true;
        }
        return false;
    }

    static {
        // Registers the class with Static under 10, then applies the defaults so that the tables
        // exist before any setter or loop uses them.
        Static.regClass(10);
        AutoBot.cinitclone();
    }
}
