package game2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

public final class PacketHandler {
    private static byte lastPacketType;
    public static Hashtable pendingMonsters;

    static {
        Static.regClass(57);
        initState();
    }

    public static void handleEvent(Packet packet) {
        if (packet.command == 60) {
            Delay.savedX = Player.getLocalPlayer().x;
            Delay.savedY = Player.getLocalPlayer().y;
        }

        if (packet.command == -17 || packet.command == -9 || packet.command == 28) {
            if (AutoBot.autoNextMap && !AutoBot.autoRevive && packet.command == -17) {
                AutoBot.reviveSpots.put(new Short(Codes.currentMap), new AppScreens(Player.getLocalPlayer().x, Player.getLocalPlayer().y, Codes.zone));
            }

            lastPacketType = packet.command;
        }

    }

    public static void handleMessage(byte command, byte[] data) {
        if (command == -14) {
            AutoBot.stepping = false;
        }

        if (command == -24) {
            AutoBot.cancelled = true;
        }

        if (command == -26) {
            AutoBot.interrupted = true;
        }

        if (command == -11) {
            TaskRunner.taskFinished = true;
            AutoBot.reviveFailed = true;
            if (AutoBot.autoNextMap && !AutoBot.autoRevive) {
                AutoBot.lastReviveSpots.clear();
                AutoBot.lastReviveSpots.put(new Short(Codes.currentMap), new AppScreens(Player.getLocalPlayer().x, Player.getLocalPlayer().y, Codes.zone));
                AutoBot.autoRevive = true;
            }
        }

        if (command == 117) {
            if (AutoBot.autoNextMap && AutoBot.autoRevive && (lastPacketType == -17 || lastPacketType == -9)) {
                AutoBot.nextMapPending = true;
            } else if (lastPacketType == 28) {
                ChatCommands.teleporting = false;
            }

            if (TaskRunner.running) {
                TaskRunner.onTask = true;
            }

            lastPacketType = 0;
        }

        if ((AutoBot.autoKill || TaskRunner.running) && command == -4 && pendingMonsters.size() > 0) {
            try {
                ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                DataInputStream input;
                (input = new DataInputStream(byteStream)).available();
                byte itemKey = input.readByte();
                Byte key = new Byte(itemKey);
                if (pendingMonsters.containsKey(key)) {
                    Monster monster = (Monster)pendingMonsters.get(key);
                    AutoBot.targets.addElement(monster);
                    pendingMonsters.remove(key);
                }
            } catch (IOException e) {
            }
        }

        if (TaskRunner.running) {
            if (command == 96) {
                TaskRunner.rewardClaimed = true;
            }

            if (command == 98) {
                TaskRunner.rewardReady = true;
            }

            if (command == 38) {
                try {
                    ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                    DataInputStream input;
                    if ((input = new DataInputStream(byteStream)).readShort() == 25) {
                        String message;
                        if ((message = input.readUTF()).equals(TaskRunner.messages[0])) {
                            (new TaskRunner(false)).startBot();
                            return;
                        }

                        if (message.endsWith(TaskRunner.messages[2])) {
                            String[] parts = TrigMath.split(message, TaskRunner.messages[2], 0);
                            String[] countParts = TrigMath.split(parts[0], TaskRunner.messages[1], 0);

                            try {
                                TaskRunner.taskCount = Integer.parseInt(countParts[1]);
                                return;
                            } catch (NumberFormatException e) {
                                return;
                            }
                        }
                    }
                } catch (IOException e) {
                    return;
                }
            }

        }
    }

    public static void initState() {
        lastPacketType = 0;
        pendingMonsters = new Hashtable();
    }

    public static void resetState() {
        lastPacketType = 0;
        pendingMonsters = null;
    }
}
