/*
 * Reacts to incoming game packets by setting static flags that AutoBot, DailyQuestBot and
 * CommandHandler read. handleEvent remembers the last event of type -17, -9 or 28 in pendingType.
 * A later type 117 packet consumes it to reset the map cycle, end a teleport, or mark arrival at
 * an NPC, then clears it. Type -4 moves a waiting monster from pendingMonsters into
 * AutoBot.targetMonsters, and type 38 parses daily quest notices. cinitclone must have run before
 * a -4 packet is handled, since clears sets pendingMonsters to null.
 */
package app.autobot;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

public final class PacketHandler {
    /**
     * Last event type seen among -17, -9 and 28; 0 means none is pending.
     */
    private static byte pendingType;
    /**
     * Monsters keyed by a Byte actor id, held until a -4 packet carrying that id arrives.
     */
    public static Hashtable pendingMonsters;

    public static void handleEvent(Packet packet) {
        if (packet.type == 60) {
            ThreadUtil.savedX = Actor.getSelf().x;
            ThreadUtil.savedY = Actor.getSelf().y;
        }
        if ((packet.type == -17) || (packet.type == -9) || (packet.type == 28)) {
            // The position is saved under MapState.mapId only while autoNextMap is on and
            // respawnEnabled is off.
            if ((AutoBot.autoNextMap) && (!AutoBot.respawnEnabled) && (packet.type == -17))
                AutoBot.mapPortals.put(new Short(MapState.mapId), new MapPoint(
                        Actor.getSelf().x, Actor.getSelf().y,
                        Cleanup.zone));
            // Stored for each of the three types, so the next 117 packet knows which kind of move
            // it completes.
            pendingType = packet.type;
        }
    }

    public static void handlePacket(byte type, byte[] payload) {
        if (type == -14) {
            AutoBot.looping = false;
        }
        if (type == -24) {
            AutoBot.interrupted = true;
        }
        if (type == -26) {
            AutoBot.stopRequested = true;
        }
        if (type == -11) {
            DailyQuestBot.interrupted = true;
            AutoBot.respawning = true;
            // Only the first -11 packet while autoNextMap is on stores an exit point. It sets
            // respawnEnabled, so later -11 packets skip this block. clear() leaves exitPortals
            // holding just this map's entry.
            if ((AutoBot.autoNextMap) && (!AutoBot.respawnEnabled)) {
                AutoBot.exitPortals.clear();
                AutoBot.exitPortals.put(
                        new Short(MapState.mapId),
                        new MapPoint(Actor.getSelf().x, Actor
                                .getSelf().y, Cleanup.zone));
                AutoBot.respawnEnabled = true;
            }
        }
        if (type == 117) {
            // Example: with autoNextMap and respawnEnabled on, a -17 event followed by 117 sets
            // mapReset. A 28 event followed by 117 ends teleporting instead, because 28 never
            // satisfies the first condition.
            if ((AutoBot.autoNextMap) && (AutoBot.respawnEnabled)
                    && ((pendingType == -17) || (pendingType == -9)))
                AutoBot.mapReset = true;
            else if (pendingType == 28) {
                CommandHandler.teleporting = false;
            }
            if (DailyQuestBot.running) {
                DailyQuestBot.atNpc = true;
            }
            // Cleared so that one event cannot trigger a second reaction on a later 117 packet.
            pendingType = 0;
        }
        if (((AutoBot.autoKill) || (DailyQuestBot.running))
                && (type == -4) && (pendingMonsters.size() > 0)) {
            try {
                ByteArrayInputStream buffer = new ByteArrayInputStream(
                        payload);
                DataInputStream input = new DataInputStream(buffer);
                input.available();

                // The first payload byte is the actor id. A matching entry is removed as it is
                // added, so each pending monster reaches targetMonsters at most once.
                byte actorId = input.readByte();
                Byte key = new Byte(actorId);
                if (pendingMonsters.containsKey(key)) {
                    GroundItem pm = (GroundItem) pendingMonsters
                            .get(key);
                    AutoBot.targetMonsters.addElement(pm);
                    pendingMonsters.remove(key);
                }
            } catch (IOException e) {
            }
        }
        if (DailyQuestBot.running) {
            if (type == 96) {
                DailyQuestBot.taskAccepted = true;
            }
            if (type == 98) {
                DailyQuestBot.rewardClaimed = true;
            }
            if (type == 38)
                try {
                    ByteArrayInputStream buffer = new ByteArrayInputStream(
                            payload);
                    DataInputStream input = new DataInputStream(buffer);
                    // Only message kind 25 carries the UTF text checked below; other kinds are
                    // ignored.
                    int messageType = input.readShort();
                    if (messageType == 25) {
                        String message = input.readUTF();
                        // An exact match with messages[0] starts a new DailyQuestBot thread with
                        // false. Endings with messages[2] are parsed for the completed count
                        // instead.
                        if (message
                                .equals(DailyQuestBot.messages[0]))
                            new DailyQuestBot(false)
                                    .start();
                        else if (message
                                .endsWith(DailyQuestBot.messages[2])) {
                            // the count is the part after messages[1] in the text before messages[2]
                            String[] parts = Trig
                                    .splitString(
                                            message,
                                            DailyQuestBot.messages[2], 0);
                            String[] values = Trig
                                    .splitString(
                                            parts[0],
                                            DailyQuestBot.messages[1], 0);
                            // Example: if the text before messages[2] ends with messages[1]
                            // followed by "3", questsDone becomes 3. A part that is not a number
                            // leaves questsDone unchanged.
                            try {
                                DailyQuestBot.questsDone = Integer
                                        .parseInt(values[1]);
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                } catch (IOException e) {
                }
        }
    }

    public static void cinitclone() {
        // Also run by the static initializer at class load, so the hashtable exists before any
        // packet is handled.
        pendingType = 0;
        pendingMonsters = new Hashtable();
    }

    public static void clears() {
        pendingType = 0;
        pendingMonsters = null;
    }

    static {
        Static.regClass(57);
        cinitclone();
    }
}
