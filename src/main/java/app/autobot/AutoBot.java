/*
 * Runs an endless background pass that automates picking up items and attacking targets, driven by
 * static flags that the setter methods toggle. Each pass of run first handles the low-HP retreat,
 * then revival and the walk to a portal, then either a pick-up sweep or one attack step. The
 * setters and run share only static state: the flags, savedPosition, the portal tables and the
 * target lists, plus static data read from GameData, Actor.getLocal() and CommandHandler. Picks
 * are sent through PacketSender.pickUp and then polled on timers, while attacks go out through
 * sendTargetList or the pathfinder. cinitclone sets every default at class load, and clears()
 * nulls the collections, so cinitclone must run again before run or the setters are used after
 * clears().
 */
package app.autobot;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A single instance is meant to be run on its own thread, since run never returns. Everything else
 * is static and shared with the rest of the program.
 */
public final class AutoBot implements Runnable {

    /**
     * When true, run sweeps for items using pickRange, or takes every item when pickAll is set.
     * Enabling it turns on autoPick and turns off all three attack switches.
     */
    public static boolean pickFar;
    /**
     * Set true before each pick wait, and each wait loop runs only while it stays true. If it is
     * cleared, the wait ends without the item being marked skipped.
     */
    public static boolean looping;
    /**
     * Set after the attack step walks toward the pick target, so later passes do not walk again.
     * It is cleared when a ground target search starts, when a targetMonster pickup walks, or when
     * a pick sweep did not walk.
     */
    private static boolean pathBlocked;
    /**
     * Reset to false before every pick wait, and setting it true ends that wait early.
     */
    public static boolean interrupted;
    /**
     * While true, isTargetable rejects any item whose info is not flagged and whose model is not
     * 493 and sprite not 238. Waits on such items also end early. Every setter except
     * setAutoRespawn resets it to false.
     */
    public static boolean stopRequested;
    public static boolean autoKill;
    public static boolean autoFight;
    /**
     * Three switches, for ownerFlag values 1, 2 and 3 in turn. A target with a nonzero ownerFlag
     * is usable only when the matching switch is on.
     */
    public static boolean[] skillEnabled;
    /**
     * Set after ten failed revive polls, which makes the next pass try reviving again. While
     * respawnEnabled is off it simply mirrors isPlayerDead. While it is true, the pick and attack
     * work is skipped.
     */
    public static boolean respawning;
    /**
     * Consumed on the next pass while respawnEnabled is on and respawning is off. That pass walks
     * to the portal stored for the current map.
     */
    public static boolean mapReset;
    public static boolean respawnEnabled;
    /**
     * Records the route area name whose entry in savedStats last supplied the attack range.
     */
    private static String lastSkillName;
    public static boolean autoNextMap;
    public static boolean trackItems;
    /**
     * Limits walking toward ground targets to items within attackRange of savedPosition, but only
     * while on the map where that position was saved.
     */
    public static boolean rushMode;
    /**
     * When set, autoKill steps through zoneOrder each time no ground target is found.
     */
    public static boolean cycleZones;
    public static int attackRange;
    public static boolean pickAll;
    public static int pickRange;
    /**
     * Zone numbers separated by semicolons. Entries that are not numbers or fall outside 0 to 29
     * are passed over, but the index still advances past them.
     */
    public static String zoneOrder;
    /**
     * Keyed by a Short map id, each value is a MapPoint to walk to before usePortal is sent.
     */
    public static Hashtable mapPortals;
    /**
     * Keyed by a Short map id, each value is a MapPoint to walk to. Its z is a zone to switch to,
     * and this table wins over mapPortals for the same map.
     */
    public static Hashtable exitPortals;
    /**
     * The x and y attack range for the current pass, taken from savedStats when the route area has
     * an entry there, otherwise from the route itself.
     */
    private int targetRangeX;
    private int targetRangeY;
    /**
     * Position in zoneOrder. It wraps to 0 once it passes the last entry.
     */
    private static int zoneIndex;
    /**
     * Holds x, y and map id, captured when autoKill is enabled. rushMode measures distances from
     * this point.
     */
    private static int[] savedPosition;
    /**
     * GroundItem entries whose positions mark where to pick in autoKill mode. The list is emptied
     * after every pick sweep.
     */
    public static Vector targetMonsters;
    /**
     * Each pass removes the first groundItems entry equal to this value, which keeps it out of the
     * target search.
     */
    public static GroundItem targetItem;

    static {
        Static.regClass(10);
        // Gives every field its default here, so the arrays, tables and vector exist before any
        // setter or run touches them.
        cinitclone();
    }

    /**
     * Returns true when the item should be picked. With stopRequested set, anything not flagged,
     * not model 493 and not sprite 238 is rejected at once. Otherwise the item passes when any
     * enabled PickFilter switch matches its model, when ignoreAll is set, when its model is in
     * skipList, or when an attack switch allows its category or sprite. For example, with
     * ignoreModel213 on, model 213 passes. Model 300 with no switches on and an empty skipList
     * returns false.
     */
    private static boolean isTargetable(Monster monster) {
        if (stopRequested && !monster.info.flagged && monster.info.modelId != 493 && monster.info.spriteId != 238)
            return false;
        // The ignoreModel27 switch matches category 27 or sprite 238, not a model id. The
        // ignoreModel155to179 switch covers models 155 to 179 and also 203 to 207.
        if ((PickFilter.ignoreModel493 && monster.info.modelId == 493) || (PickFilter.ignoreModel27 && (monster.info.category == 27 || monster.info.spriteId == 238)) || (PickFilter.ignoreModel959 && monster.info.modelId == 959) || (PickFilter.ignoreModel213 && monster.info.modelId == 213) || (PickFilter.ignoreModel214 && monster.info.modelId == 214) || (PickFilter.ignoreModel215 && monster.info.modelId == 215) || (PickFilter.ignoreModel961 && monster.info.modelId == 961) || (PickFilter.ignoreModel958 && monster.info.modelId == 958) || (PickFilter.ignoreModel216 && monster.info.modelId == 216) || (PickFilter.ignoreModel217 && monster.info.modelId == 217) || (PickFilter.ignoreModel218 && monster.info.modelId == 218) || (PickFilter.ignoreModel960 && monster.info.modelId == 960) || (PickFilter.ignoreModel188 && monster.info.modelId == 188) || (PickFilter.ignoreModel189 && monster.info.modelId == 189) || (PickFilter.ignoreModel190 && monster.info.modelId == 190) || (PickFilter.ignoreModel191 && monster.info.modelId == 191) || (PickFilter.ignoreModel192 && monster.info.modelId == 192) || (PickFilter.ignoreModel155to179 && ((monster.info.modelId >= 155 && monster.info.modelId <= 179) || (monster.info.modelId >= 203 && monster.info.modelId <= 207))) || PickFilter.ignoreAll) {
            return true;
        } else {
            // skipList holds SkillEntry objects, and a match is any entry whose id equals the
            // model id.
            if (PickFilter.skipList.size() > 0) {
                for (int i = 0; i < PickFilter.skipList.size(); i++) {
                    SkillEntry skillInfo = (SkillEntry) PickFilter.skipList.elementAt(i);
                    if (monster.info.modelId == skillInfo.id)
                        return true;
                }
            }
            if (Actor.attackMonsters || Actor.attackNpcs || Actor.attackPlayers) {
                // Category 19 passes with any attack switch on. Categories 16 and 17 need the NPC
                // or player switch, and sprite 27 needs the player switch.
                if ((Actor.attackMonsters || Actor.attackNpcs || Actor.attackPlayers) && monster.info.category == 19)
                    return true;
                if ((Actor.attackNpcs || Actor.attackPlayers) && (monster.info.category == 16 || monster.info.category == 17))
                    return true;
                if (Actor.attackPlayers && monster.info.spriteId == 27)
                    return true;
            }
        }
        return false;
    }

    /**
     * Builds one multi-target attack. It centres on the pick target when that is a usable item
     * (kind not 0 or 1), sending mode 1, or else on the target actor, sending mode 2. The combined
     * size of both lists is capped below route.maxCount by every loop condition. Each item added
     * is also stored in PacketHandler.pendingMonsters under its itemId, so a later item with the
     * same id replaces the earlier one.
     */
    public static void sendTargetList() {
        int rangeX = Actor.getLocal().route.rangeX;
        int rangeY = Actor.getLocal().route.rangeY;
        ObjectList mobs = new ObjectList();
        ObjectList actors = new ObjectList();
        if (Actor.getLocal().pickTarget != null && Actor.getLocal().pickTarget.kind != 1 && Actor.getLocal().pickTarget.kind != 0) {
            mobs.addElement(Actor.getLocal().pickTarget);
            PacketHandler.pendingMonsters.put(new Byte(Actor.getLocal().pickTarget.itemId), Actor.getLocal().pickTarget);
            // Other items must lie within 100 in x and 50 in y of the pick target, a fixed box
            // independent of rangeX and rangeY. With maxCount 5, the pick target plus at most four
            // more entries fit in the two lists together.
            for (int i = 0; i < GameData.groundItems.size() && mobs.size() + actors.size() < Actor.getLocal().route.maxCount; i++) {
                GroundItem mob = (GroundItem) GameData.groundItems.elementAt(i);
                if (mob.kind != 1 && mob.kind != 0 && !mob.equals(Actor.getLocal().pickTarget) && (Actor.getLocal().pickTarget.x - 100 <= mob.x && mob.x <= Actor.getLocal().pickTarget.x + 100) && (Actor.getLocal().pickTarget.y - 50 <= mob.y && mob.y <= Actor.getLocal().pickTarget.y + 50)) {
                    mobs.addElement(mob);
                    PacketHandler.pendingMonsters.put(new Byte(mob.itemId), mob);
                }
            }
            for (int i = 0; i < GameData.actors.size() && mobs.size() + actors.size() < Actor.getLocal().route.maxCount; i++) {
                Actor actor = (Actor) GameData.actors.elementAt(i);
                // Actor types 14, 5 and 15 are never included, and neither are dead actors.
                // isPlayerDead treats types 14 and 5 as dead.
                if (actor.type != 14 && actor.type != 5 && actor.type != 15 && !actor.dead) {
                    // opposing factions 4/5 are always taken; the others only inside the range and in the facing direction
                    if ((Actor.getLocal().faction == 4 && actor.faction == 5) || (Actor.getLocal().faction == 5 && actor.faction == 4) || ((actor.faction == 3 || Actor.getLocal().faction == 3 || (actor.faction == 1 && Actor.getLocal().faction == 1) || (Actor.getLocal().followTargetA >= 0 && Actor.getLocal().followTargetA == actor.partyId) || (Actor.getLocal().followTargetB >= 0 && Actor.getLocal().followTargetB == actor.partyId)) && (Actor.getLocal().pickTarget.x - rangeX <= actor.x && actor.x <= Actor.getLocal().pickTarget.x + rangeX) && (Actor.getLocal().pickTarget.y - rangeY <= actor.y && actor.y <= Actor.getLocal().pickTarget.y + rangeY) && ((Actor.getLocal().dir == -1 && actor.x <= Actor.getLocal().x) || (Actor.getLocal().dir == 1 && actor.x >= Actor.getLocal().x)))) {
                        actors.addElement(actor);
                    }
                }
            }
        } else if (Actor.getLocal().targetActor != null) {
            // The target actor goes first. Other actors must be reachable, inside the range box
            // around the target, and on the side the player faces.
            actors.addElement(Actor.getLocal().targetActor);
            for (int i = 0; i < GameData.actors.size() && mobs.size() + actors.size() < Actor.getLocal().route.maxCount; i++) {
                Actor actor = (Actor) GameData.actors.elementAt(i);
                if (actor.type != 14 && actor.type != 5 && actor.type != 15 && !actor.dead && !actor.equals(Actor.getLocal().targetActor) && Actor.canReach(actor) && (Actor.getLocal().targetActor.x - rangeX <= actor.x && actor.x <= Actor.getLocal().targetActor.x + rangeX) && (Actor.getLocal().targetActor.y - rangeY <= actor.y && actor.y <= Actor.getLocal().targetActor.y + rangeY))
                    if ((Actor.getLocal().dir == -1 && actor.x <= Actor.getLocal().x) || (Actor.getLocal().dir == 1 && actor.x >= Actor.getLocal().x))
                        actors.addElement(actor);
            }
            // Here actors are gathered before items, so they take the capped slots first. In the
            // pick-target branch, items come first.
            for (int i = 0; i < GameData.groundItems.size() && mobs.size() + actors.size() < Actor.getLocal().route.maxCount; i++) {
                GroundItem mob = (GroundItem) GameData.groundItems.elementAt(i);
                if (mob.kind != 1 && mob.kind != 0 && (Actor.getLocal().targetActor.x - rangeX <= mob.x && mob.x <= Actor.getLocal().targetActor.x + rangeX) && (Actor.getLocal().targetActor.y - rangeY <= mob.y && mob.y <= Actor.getLocal().targetActor.y + rangeY)) {
                    if ((Actor.getLocal().dir == -1 && mob.x <= Actor.getLocal().x) || (Actor.getLocal().dir == 1 && mob.x >= Actor.getLocal().x)) {
                        mobs.addElement(mob);
                        PacketHandler.pendingMonsters.put(new Byte(mob.itemId), mob);
                    }
                }
            }
        }
        // The mode is chosen by repeating the branch test. When neither target exists nothing is
        // sent, although pendingMonsters may already hold entries from this call.
        if (Actor.getLocal().pickTarget != null && Actor.getLocal().pickTarget.kind != 1 && Actor.getLocal().pickTarget.kind != 0) {
            PacketSender.getInstance().sendAttack(mobs, actors, 1);
        } else if (Actor.getLocal().targetActor != null) {
            PacketSender.getInstance().sendAttack(mobs, actors, 2);
        }
    }

    /**
     * Ten fixed map ids count as towns, and run skips all pick and attack work on them.
     */
    public static boolean isTownMap() {
        if (MapState.mapId == 1 || MapState.mapId == 27 || MapState.mapId == 72 || MapState.mapId == 10 || MapState.mapId == 17 || MapState.mapId == 22 || MapState.mapId == 32 || MapState.mapId == 38 || MapState.mapId == 43 || MapState.mapId == 48)
            return true;
        else
            return false;
    }

    /**
     * The player counts as dead when hp is 0 or less, or when the actor type is 14 or 5.
     */
    public static boolean isPlayerDead() {
        if (Actor.getLocal().hp <= 0 || Actor.getLocal().type == 14 || Actor.getLocal().type == 5)
            return true;
        else
            return false;
    }

    /**
     * Enabling is refused while DailyQuestBot runs: the flag is put back to false and a console
     * message is shown. A successful enable turns autoKill off, recomputes the level range and
     * announces the change in chat.
     */
    public static void setAutoFight(boolean enabled) {
        autoFight = enabled;
        stopRequested = false;
        if (!autoFight) {
            Log.add("\u0110\u00e3 t\u1eaft t\u1ef1 \u0111\u00e1nh");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(18) + StringTable.getEntry(13));
        } else if (DailyQuestBot.running) {
            autoFight = false;
            GameMain.console.showMessage("Auto nhi\u1ec7m v\u1ee5 h\u00e0ng ng\u00e0y \u0111ang ch\u1ea1y. Ch\u1ee9c n\u0103ng n\u00e0y b\u1ecb v\u00f4 hi\u1ec7u h\u00f3a \u0111\u1ec3 tr\u00e1nh xung \u0111\u1ed9t!");
        } else {
            // Turning autoKill off goes through setAutoKill so that pendingMonsters is cleared
            // too. The off path there does not call back here.
            if (autoKill)
                setAutoKill(false);
            updateLevelRange();
            Log.add("\u0110\u00e3 b\u1eadt t\u1ef1 \u0111\u00e1nh");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(18) + StringTable.getEntry(12));
        }
    }

    /**
     * Enabling saves the current x, y and map id into savedPosition for rushMode and resets the
     * targets held by CommandHandler. Disabling clears pendingMonsters. Both directions announce
     * the change in chat, and enabling is refused while DailyQuestBot runs.
     */
    public static void setAutoKill(boolean enabled) {
        autoKill = enabled;
        stopRequested = false;
        if (!autoKill) {
            PacketHandler.pendingMonsters.clear();
            Log.add("T\u1eaft Auto Pro");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto tàn sát" + StringTable.getEntry(13));
        } else if (DailyQuestBot.running) {
            autoKill = false;
            GameMain.console.showMessage("Auto nhi\u1ec7m v\u1ee5 h\u00e0ng ng\u00e0y \u0111ang ch\u1ea1y. Ch\u1ee9c n\u0103ng n\u00e0y b\u1ecb v\u00f4 hi\u1ec7u h\u00f3a \u0111\u1ec3 tr\u00e1nh xung \u0111\u1ed9t!");
        } else {
            if (autoFight)
                setAutoFight(false);
            // savedPosition is written only here, so rushMode always measures from the spot where
            // autoKill was last enabled.
            savedPosition[0] = Actor.getLocal().x;
            savedPosition[1] = Actor.getLocal().y;
            savedPosition[2] = MapState.mapId;
            CommandHandler.getInstance();
            CommandHandler.resetMonsterTargets();
            updateLevelRange();
            Log.add("Bật Auto Pro");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto tàn sát" + StringTable.getEntry(12));
        }
    }

    /**
     * Enabling forces autoPick on and all three attack switches off, matching what run also
     * enforces before a sweep. Disabling leaves those switches as they are.
     */
    public static void setPickFar(boolean enabled) {
        pickFar = enabled;
        stopRequested = false;
        if (!pickFar) {
            Log.add("Không nhặt xa");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(11) + StringTable.getEntry(13));
        } else if (DailyQuestBot.running) {
            pickFar = false;
            GameMain.console.showMessage("Auto nhi\u1ec7m v\u1ee5 h\u00e0ng ng\u00e0y \u0111ang ch\u1ea1y. Ch\u1ee9c n\u0103ng n\u00e0y b\u1ecb v\u00f4 hi\u1ec7u h\u00f3a \u0111\u1ec3 tr\u00e1nh xung \u0111\u1ed9t!");
        } else {
            Actor.autoPick = true;
            Actor.attackPlayers = false;
            Actor.attackNpcs = false;
            Actor.attackMonsters = false;
            Log.add("Kích hoạt nhặt xa");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(11) + StringTable.getEntry(12));
        }
    }

    /**
     * Unlike the other setters, this one does not reset stopRequested, and enabling it does not
     * set respawnEnabled. Disabling clears respawnEnabled, mapReset, respawning and both portal
     * tables, so the portal data must be filled in again after re-enabling.
     */
    public static void setAutoRespawn(boolean enabled) {
        autoNextMap = enabled;
        if (!enabled) {
            AutoBot.respawnEnabled = false;
            mapReset = false;
            respawning = false;
            mapPortals.clear();
            exitPortals.clear();
            Log.add("Auto hồi sinh đã tắt");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto next map" + StringTable.getEntry(13));
        } else if (DailyQuestBot.running) {
            autoNextMap = false;
            GameMain.console.showMessage("Auto nhi\u1ec7m v\u1ee5 h\u00e0ng ng\u00e0y \u0111ang ch\u1ea1y. Ch\u1ee9c n\u0103ng n\u00e0y b\u1ecb v\u00f4 hi\u1ec7u h\u00f3a \u0111\u1ec3 tr\u00e1nh xung \u0111\u1ed9t!");
        } else {
            Log.add("Auto hồi sinh đã kích hoạt");
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto next map" + StringTable.getEntry(12));
        }
    }

    /**
     * Rounds the player level down to a multiple of ten, capped at 70, with anything below 10
     * mapping to 1. For example, level 37 gives 30 and level 85 gives 70. The three filter
     * switches are turned on each time, whatever the level.
     */
    public static void updateLevelRange() {
        if (GameData.playerInfo.level < 10)
            Actor.levelRange = 1;
        else if (GameData.playerInfo.level >= 10 && GameData.playerInfo.level < 20)
            Actor.levelRange = 10;
        else if (GameData.playerInfo.level >= 20 && GameData.playerInfo.level < 30)
            Actor.levelRange = 20;
        else if (GameData.playerInfo.level >= 30 && GameData.playerInfo.level < 40)
            Actor.levelRange = 30;
        else if (GameData.playerInfo.level >= 40 && GameData.playerInfo.level < 50)
            Actor.levelRange = 40;
        else if (GameData.playerInfo.level >= 50 && GameData.playerInfo.level < 60)
            Actor.levelRange = 50;
        else if (GameData.playerInfo.level >= 60 && GameData.playerInfo.level < 70)
            Actor.levelRange = 60;
        else
            Actor.levelRange = 70;
        Actor.filterMonsters = true;
        Actor.filterItems = true;
        Actor.filterActors = true;
    }

    /**
     * Loops forever. An exception ends only the current pass, and the trailing sleep still runs.
     * cmpTime holds the time of the last attack send, which paces the attack step.
     */
    public final void run() {
        long cmpTime = 0L;
        while (true) {
            try {
                if (CommandHandler.hideItems) {
                    // While hideItems is set, the item list is emptied every pass, so the pick
                    // sweep never finds candidates.
                    GameData.items.removeAllElements();
                }
                if (targetItem != null && GameData.groundItems.size() > 0) {
                    for (int i = 0; i < GameData.groundItems.size(); i++) {
                        GroundItem gi = (GroundItem) GameData.groundItems.elementAt(i);
                        if (gi != null && targetItem.equals(gi)) {
                            GameData.groundItems.removeElementAt(i);
                            break;
                        }
                    }
                }
                // retreat to the saved spot while HP is low, then walk back
                if (CommandHandler.avoidMonsters && CommandHandler.position != null && (CommandHandler.position.z == MapState.mapId)) {
                    // The retreat happens only when the saved position is on the current map. The
                    // player walks there, then waits 500 ms per tick until hp reaches 90% of maxHp
                    // or 120 ticks (60 s) pass, then walks back. With maxHp 1000, waiting
                    // continues while hp is below 900.
                    if (Actor.getLocal().hp <= CommandHandler.hpThreshold) {
                        int x = Actor.getLocal().x;
                        int y = Actor.getLocal().y;
                        TextUtil.moveTo(CommandHandler.position.x, CommandHandler.position.y);
                        int timer = 0;
                        int maxTime = 120;
                        do {
                            if (Actor.getLocal().hp < Actor.getLocal().maxHp - Actor.getLocal().maxHp / 10 && timer < maxTime) {
                                ThreadUtil.sleep(500L);
                                timer++;
                            } else {
                                break;
                            }
                        } while (true);
                        TextUtil.moveTo(x, y);
                    }
                }
                // Sends a revive and polls hp every 500 ms, up to ten times (5 s). If hp is still
                // 0 after that, respawning stays true so the next pass revives again. The chat and
                // log messages are skipped when buffs 17 and 16 are both present.
                if (AutoBot.respawnEnabled) {
                    if (respawning || Actor.getLocal().hp <= 0) {
                        PacketSender.getInstance().reviveHere();
                        respawning = false;
                        int retry = 0;
                        do {
                            if (Actor.getLocal().hp > 0) {
                                break;
                            } else {
                                if (retry < 10) {
                                    retry++;
                                    ThreadUtil.sleep(500L);
                                } else {
                                    respawning = true;
                                    if (Actor.getLocal().hasBuff(17) && Actor.getLocal().hasBuff(16)) {
                                        break;
                                    } else {
                                        PacketSender.getInstance().sendChat("Không thể hồi sinh!");
                                        Log.add("Có lỗi xảy ra. Đang cố gắng thử lại!");
                                        break;
                                    }
                                }
                            }
                        } while (true);
                    }
                    // The portal walk runs only when no revive is pending and mapReset is set.
                    // mapReset is cleared before the lookup, so each request triggers one walk.
                    if (respawning || !mapReset) {
                    } else {
                        mapReset = false;
                        if (mapPortals.containsKey(new Short(MapState.mapId)) || exitPortals.containsKey(new Short(MapState.mapId))) {
                            // Using an exit portal turns respawnEnabled off, ending the chain, and
                            // switches zone only when Cleanup.zone differs from the point's z.
                            // Using a map portal leaves respawnEnabled on, so another walk follows
                            // the next time mapReset is set. A map with neither entry also turns
                            // respawnEnabled off.
                            if (exitPortals.containsKey(new Short(MapState.mapId))) {
                                AutoBot.respawnEnabled = false;
                                MapPoint exitPoint = (MapPoint) exitPortals.get(new Short(MapState.mapId));
                                ThreadUtil.sleep(500L);
                                TextUtil.moveTo(exitPoint.x, exitPoint.y);
                                if (Cleanup.zone != exitPoint.z) {
                                    CommandHandler.changeZone(exitPoint.z);
                                }
                            } else {
                                MapPoint portalMapExit = (MapPoint) mapPortals.get(new Short(MapState.mapId));
                                ThreadUtil.sleep(100L);
                                // On maps 10 and 17, the player first walks to a point 40 above
                                // the portal and then onto the portal itself.
                                if (MapState.mapId == 10 || MapState.mapId == 17) {
                                    TextUtil.moveTo(portalMapExit.x, portalMapExit.y - 40);
                                }
                                TextUtil.moveTo(portalMapExit.x, portalMapExit.y);
                                PacketSender.getInstance().usePortal();
                            }
                        } else {
                            AutoBot.respawnEnabled = false;
                        }
                    }
                } else {
                    // With revival off, this keeps respawning true while dead, which skips the
                    // pick and attack work below.
                    respawning = isPlayerDead();
                }
                
                if (AutoBot.respawnEnabled || respawning || isTownMap()) {
                } else {
                    // This parses as pickFar or (autoKill and targets present). pickFar sweeps
                    // even with an empty targetMonsters list.
                    if (pickFar || autoKill && targetMonsters.size() > 0) {
                        boolean walked = false;

                        if (!Actor.autoPick) {
                            Actor.autoPick = true;
                            Actor.attackPlayers = false;
                            Actor.attackNpcs = false;
                            Actor.attackMonsters = false;
                        }
                        
                        int oldX = Actor.getLocal().x;
                        int oldY = Actor.getLocal().y;
                        ObjectList validTargets = new ObjectList();

                        Monster monster;
                        // Candidates are items that pass isTargetable and are not marked skipped.
                        // In pickFar mode they must be within pickRange on both axes unless
                        // pickAll is set. In autoKill mode they must be within 80 on both axes of
                        // any targetMonsters entry. With pickRange 300, an item at dx 250, dy 310
                        // is left out.
                        for (int i = 0; i < GameData.items.size(); i++) {
                            monster = (Monster) GameData.items.elementAt(i);
                            if (monster != null && isTargetable(monster) && !monster.skipped) {
                                if (pickFar) {
                                    if (!pickAll) {
                                        int dx = Math.abs(Actor.getLocal().x - monster.x);
                                        int dy = Math.abs(Actor.getLocal().y - monster.y);
                                        if (dx <= pickRange && dy <= pickRange) {
                                            validTargets.addElement(monster);
                                        }
                                    } else {
                                        validTargets.addElement(monster);
                                    }
                                } else {
                                    if (targetMonsters.size() > 0) {
                                        for (int j = 0; j < targetMonsters.size(); j++) {
                                            GroundItem m = (GroundItem) targetMonsters.elementAt(j);
                                            int dx = Math.abs(m.x - monster.x);
                                            int dy = Math.abs(m.y - monster.y);
                                            if (dx <= 80 && dy <= 80) {
                                                validTargets.addElement(monster);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                       
                        // Candidates are handled one at a time. The player walks only when an item
                        // is more than 35 away on either axis, and the pick request is then polled
                        // until one of the exit conditions hits.
                        if (validTargets.size() > 0) {
                            for (int i = 0; i < validTargets.size(); i++) {
                                monster = (Monster) validTargets.elementAt(i);
                                int dx = Math.abs(Actor.getLocal().x - monster.x);
                                int dy = Math.abs(Actor.getLocal().y - monster.y);
                                if (dx > 35 || dy > 35) {
                                    TextUtil.moveTo(monster.x, monster.y);
                                    walked = true;
                                }
                                looping = true;
                                interrupted = false;
                                PacketSender.getInstance().pickUp(monster.uid);
                                int timer = 0;

                                while (looping) {
                                    // The wait ends, marking the item skipped for later passes, on
                                    // a stop request for a non-flagged item, on an interrupt, on
                                    // death, or once timer passes 30. Requests go out at ticks 0,
                                    // 5 and so on up to 30, and the loop leaves at tick 31, about
                                    // 3.1 s.
                                    if ((stopRequested && !monster.info.flagged && monster.info.modelId != 493) || interrupted || isPlayerDead() || timer > 30) {
                                        monster.skipped = true;
                                        break;
                                    }

                                    // resend the request every fifth tick
                                    if (timer % 5 == 0) {
                                        // Each resend clears skipped again, so only the exit
                                        // condition leaves an item skipped.
                                        monster.skipped = false;
                                        PacketSender.getInstance().pickUp(monster.uid);
                                    }
                                    timer++;
                                    ThreadUtil.sleep(100);
                                }

                                // A 500 ms pause separates items, with no pause after the last
                                // one.
                                if (validTargets.size() - 1 > i) {
                                    ThreadUtil.sleep(500L);
                                }
                            }
                        }
                        if (targetMonsters.size() > 0) {
                            targetMonsters.removeAllElements();
                        }
                        // After walking, the player pauses 500 ms and returns to where the sweep
                        // began.
                        if (walked) {
                            ThreadUtil.sleep(500L);
                            TextUtil.moveTo(oldX, oldY);
                        } else {
                            pathBlocked = false;
                        }
                    }
                    if (!isTownMap() && (autoFight || autoKill)) {
                        Monster monster;
                        // The attack step looks for a new target only when there is no usable pick
                        // target and no reachable target actor. A pick target is unusable when it
                        // is null, of kind 0 or 1, has hp 0, or has a nonzero ownerFlag whose
                        // skillEnabled switch is off. For example, ownerFlag 2 with
                        // skillEnabled[1] off is unusable.
                        if ((Actor.getLocal().pickTarget == null || Actor.getLocal().pickTarget.kind == 1 || Actor.getLocal().pickTarget.kind == 0 || Actor.getLocal().pickTarget.hp == 0 || (Actor.getLocal().pickTarget.ownerFlag != 0 && !(skillEnabled[0] && Actor.getLocal().pickTarget.ownerFlag == 1) && !(skillEnabled[1] && Actor.getLocal().pickTarget.ownerFlag == 2) && !(skillEnabled[2] && Actor.getLocal().pickTarget.ownerFlag == 3))) && (Actor.getLocal().targetActor == null || !Actor.canReach(Actor.getLocal().targetActor))) {
                            // A pending targetMonster that still passes isTargetable is picked
                            // first. The console route and target and both attack targets are
                            // dropped. The player walks only in autoKill mode and only when more
                            // than 48 away.
                            if (Actor.getLocal().targetMonster != null && isTargetable(Actor.getLocal().targetMonster) && !Actor.getLocal().targetMonster.skipped) {
                                GameMain.console.clearRoute();
                                GameMain.console.clearTarget();
                                looping = true;
                                interrupted = false;
                                boolean walked = false;
                                Actor.getLocal().pickTarget = null;
                                Actor.getLocal().targetActor = null;
                                monster = Actor.getLocal().targetMonster;
                                int oldX = Actor.getLocal().x;
                                int oldY = Actor.getLocal().y;
                                int pickDX = Math.abs(Actor.getLocal().x - monster.x);
                                int pickDY = Math.abs(Actor.getLocal().y - monster.y);
                                if (autoKill && (pickDX > 48 || pickDY > 48)) {
                                    TextUtil.moveTo(Actor.getLocal().targetMonster.x, Actor.getLocal().targetMonster.y);

                                    pathBlocked = false;
                                    walked = true;
                                }
                                PacketSender.getInstance().pickUp(monster.uid);
                                int timer = 0;
                                // Polls every 50 ms for up to 50 ticks (2.5 s). targetMonster is
                                // cleared when the wait ends by stop request, interrupt or
                                // timeout.
                                while (looping) {
                                    if ((!stopRequested || monster.info.flagged || monster.info.modelId == 493) && !interrupted && timer < 50) {
                                        timer++;
                                        ThreadUtil.sleep(50);
                                    } else {
                                        Actor.getLocal().targetMonster = null;
                                        break;
                                    }
                                }
                                if (walked) {
                                    ThreadUtil.sleep(500L);
                                    TextUtil.moveTo(oldX, oldY);
                                }
                            } else if ((autoKill || CommandHandler.autoDaily) && GameData.groundItems.size() > 0) {
                                pathBlocked = false;
                                GroundItem gi;
                                int dx;
                                int dy;
                                boolean found = false;
                                // Each of the size iterations draws a random index, so one item
                                // may be tried several times while another is never tried. Only
                                // items of kind other than 0 and 1 whose ownerFlag is 0 or enabled
                                // are considered.
                                for (int i = 0; i < GameData.groundItems.size(); i++) {
                                    found = false;
                                    gi = (GroundItem) GameData.groundItems.elementAt(Trig.randomInt(GameData.groundItems.size()));
                                    if (gi != null && gi.kind != 0 && gi.kind != 1 && (gi.ownerFlag == 0 || (skillEnabled[0] && gi.ownerFlag == 1) || (skillEnabled[1] && gi.ownerFlag == 2) || (skillEnabled[2] && gi.ownerFlag == 3))) {
                                        dx = Math.abs(Actor.getLocal().x - gi.x);
                                        dy = Math.abs(Actor.getLocal().y - gi.y);
                                        // The range comes from savedStats when the route area name
                                        // has an entry there, using its x and y as ranges.
                                        // Otherwise the route's own rangeX and rangeY are used.
                                        if (CommandHandler.savedStats.size() <= 0 || !CommandHandler.savedStats.containsKey(String.valueOf(Actor.getLocal().route.area.name))) {
                                            targetRangeX = Actor.getLocal().route.rangeX;
                                            targetRangeY = Actor.getLocal().route.rangeY;
                                        } else {
                                            MapPoint stats = (MapPoint) CommandHandler.savedStats.get(String.valueOf(Actor.getLocal().route.area.name));
                                            targetRangeX = stats.x;
                                            targetRangeY = stats.y;
                                            lastSkillName = Actor.getLocal().route.area.name;
                                        }
                                        // An item already in range becomes the pick target without
                                        // any walking.
                                        if (dx <= targetRangeX && dy <= targetRangeY) {
                                            Actor.getLocal().targetMonster = null;
                                            Actor.getLocal().pickTarget = gi;
                                            found = true;
                                            break;
                                        } else if (autoKill) {
                                            int distanceFromSavedX = Math.abs(savedPosition[0] - gi.x);
                                            int distanceFromSavedY = Math.abs(savedPosition[1] - gi.y);
                                            // Without rushMode, any item is walked to. With
                                            // rushMode on the saved map, only items within
                                            // attackRange of savedPosition are. With attackRange
                                            // 300 and a saved x of 1000, an item at x 1400 is
                                            // passed over by continue.
                                            if ((!rushMode) || (rushMode && (savedPosition[2] != MapState.mapId || (distanceFromSavedX <= attackRange && distanceFromSavedY <= attackRange)))) {
                                                TextUtil.moveTo(gi.x, gi.y);
                                                // When the walk lands exactly on the item and no
                                                // overlay is shown, key index 6 is held for up to
                                                // 100 ticks of 10 ms, with rangeLimit set to 2. Both
                                                // are restored afterward.
                                                if (!main.game.overlay.visible && !respawning && Actor.getLocal().x == gi.x && Actor.getLocal().y == gi.y) {
                                                    int oldPickRange = CommandHandler.rangeLimit;
                                                    CommandHandler.rangeLimit = 2;
                                                    int waitTimer = 0;
                                                    do {
                                                        if (!main.game.overlay.visible && !respawning && Actor.getLocal().x == gi.x && Actor.getLocal().y == gi.y) {
                                                            main.game.keyPressed[6] = true;
                                                            if (++waitTimer >= 100)
                                                                break;
                                                            ThreadUtil.sleep(10);
                                                        } else {
                                                            break;
                                                        }
                                                    } while (true);
                                                    CommandHandler.rangeLimit = oldPickRange;
                                                    main.game.keyPressed[6] = false;
                                                }
                                                Actor.getLocal().targetMonster = null;
                                                Actor.getLocal().pickTarget = gi;
                                                found = true;
                                                break;
                                            } else {
                                                continue;
                                            }
                                        } else if (CommandHandler.autoDaily) {
                                            // In daily mode an out-of-range item stops the search
                                            // after a 1.5 s pause and an unstuck call.
                                            ThreadUtil.sleep(1500);
                                            Unstuck.unstuck();
                                            break;
                                        }
                                    }
                                }
                                // Only in autoKill with cycleZones and nothing found. The index
                                // wraps to 0 when past the end, then advances. With "0;4;7;12;29",
                                // the zones go 0, 4, 7, 12, 29 and then 0 again.
                                if (autoKill && cycleZones && !found && zoneOrder != null && zoneOrder.length() > 0) {
                                    String[] zones = Trig.splitString(zoneOrder, ";", 0);
                                    if (zones.length <= zoneIndex)
                                        zoneIndex = 0;
                                    try {
                                        int zone = Integer.parseInt(zones[zoneIndex]);
                                        if (zone >= 0 && zone <= 29)
                                            CommandHandler.changeZone(zone);
                                    } catch (NumberFormatException ex) {
                                    }
                                    zoneIndex++;
                                }
                            } else if (autoKill && cycleZones && zoneOrder != null && zoneOrder.length() > 0) {
                                // The same zone cycling runs when there is no pending
                                // targetMonster and no ground items at all.
                                String[] zones = Trig.splitString(zoneOrder, ";", 0);
                                if (zones.length <= zoneIndex)
                                    zoneIndex = 0;
                                try {
                                    int zone = Integer.parseInt(zones[zoneIndex]);
                                    if (zone >= 0 && zone <= 29)
                                        CommandHandler.changeZone(zone);
                                } catch (NumberFormatException ex) {
                                }
                                zoneIndex++;
                            }
                        } else {
                            // A usable target exists, so any pending targetMonster is dropped in
                            // favour of attacking.
                            Actor.getLocal().targetMonster = null;
                            // with no pick target the reachable target actor is attacked where it stands
                            int dx = Actor.getLocal().pickTarget == null ? 0 : Math.abs(Actor.getLocal().x - Actor.getLocal().pickTarget.x);
                            int dy = Actor.getLocal().pickTarget == null ? 0 : Math.abs(Actor.getLocal().y - Actor.getLocal().pickTarget.y);
                            // The range is chosen the same way as in the ground target search
                            // above.
                            if (CommandHandler.savedStats.size() <= 0 || !CommandHandler.savedStats.containsKey(String.valueOf(Actor.getLocal().route.area.name))) {
                                targetRangeX = Actor.getLocal().route.rangeX;
                                targetRangeY = Actor.getLocal().route.rangeY;
                            } else {
                                MapPoint stats = (MapPoint) CommandHandler.savedStats.get(String.valueOf(Actor.getLocal().route.area.name));
                                targetRangeX = stats.x;
                                targetRangeY = stats.y;
                                lastSkillName = Actor.getLocal().route.area.name;
                            }
                            
                            // The player walks toward an out-of-range pick target only once, until
                            // pathBlocked is cleared again. When the pick target is null, dx and
                            // dy are 0, so there is no walk.
                            if (autoKill && !pathBlocked && (dx > targetRangeX || dy > targetRangeY)) {
                                TextUtil.moveTo(Actor.getLocal().pickTarget.x, Actor.getLocal().pickTarget.y);
                                pathBlocked = true;
                            }
                            // Keeps attack sends at least route.delay minus 50 ms apart. With a
                            // delay of 500 and 200 ms already passed, the step sleeps 250 ms.
                            long timeElapsed = System.currentTimeMillis() - cmpTime;
                            if (timeElapsed < Actor.getLocal().route.delay - 50L)
                                ThreadUtil.sleep(Actor.getLocal().route.delay - 50L - timeElapsed);
                            // With trackItems, the pick target is recorded in pendingMonsters and
                            // the pathfinder is started instead of a direct multi-target attack.
                            if (trackItems && Actor.getLocal().pickTarget != null) {
                                PacketHandler.pendingMonsters.put(new Byte(Actor.getLocal().pickTarget.itemId), Actor.getLocal().pickTarget);
                                GameData.getPathfinder().start(true);
                            } else
                                sendTargetList();
                            cmpTime = System.currentTimeMillis();
                        }
                    }
                }
                
            }
            catch (Exception _ex) {
            }
            // Passes repeat every 50 ms while a pick target is held, and every 250 ms otherwise.
            if (Actor.getLocal().pickTarget != null) {
                ThreadUtil.sleep(50L);
            } else {
                ThreadUtil.sleep(250L);
            }
        }
    }

    /**
     * Restores defaults: every flag off, both ranges 300, five zones in zoneOrder, and empty
     * tables and lists.
     */
    public static void cinitclone() {
        pickFar = false;
        pathBlocked = false;
        looping = false;
        interrupted = false;
        stopRequested = false;
        autoKill = false;
        autoFight = false;
        skillEnabled = new boolean[3];
        respawning = false;
        mapReset = false;
        respawnEnabled = false;
        lastSkillName = null;
        autoNextMap = false;
        trackItems = false;
        rushMode = false;
        cycleZones = false;
        attackRange = 300;
        pickAll = false;
        pickRange = 300;
        zoneOrder = "0;4;7;12;29";
        mapPortals = new Hashtable();
        exitPortals = new Hashtable();
        zoneIndex = 0;
        savedPosition = new int[3];
        targetMonsters = new Vector();
        targetItem = null;
        skillEnabled[0] = false;
        skillEnabled[1] = false;
        skillEnabled[2] = false;
    }

    /**
     * Sets flags to false, ranges to 0, and the arrays, tables, vector and zoneOrder to null. Code
     * that reads those collections needs cinitclone to run again first.
     */
    public static void clears() {
        pickFar = false;
        pathBlocked = false;
        looping = false;
        interrupted = false;
        stopRequested = false;
        autoKill = false;
        autoFight = false;
        skillEnabled = null;
        respawning = false;
        mapReset = false;
        respawnEnabled = false;
        lastSkillName = null;
        autoNextMap = false;
        trackItems = false;
        rushMode = false;
        cycleZones = false;
        attackRange = 0;
        pickAll = false;
        pickRange = 0;
        zoneOrder = null;
        mapPortals = null;
        exitPortals = null;
        zoneIndex = 0;
        savedPosition = null;
        targetMonsters = null;
        targetItem = null;
    }
}
