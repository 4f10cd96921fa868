package game2;

public final class SkillTimerThread extends Thread {
    private static long lastSkillTime;
    private static long lastTcTime;

    static {
        Static.regClass(54);
        initState();
    }

    public final void run() {
        while (ChatCommands.autoBuff) {
            if (Player.getLocalPlayer().name != null && Player.getLocalPlayer().classInfo.kind == 6) {
                if (ChatCommands.reviveList.size() > 0) {
                    int playerIndex;
                    Player player;
                    String name;
                    for(playerIndex = 0; playerIndex < GameData.players.size(); ++playerIndex) {
                        player = (Player)GameData.players.elementAt(playerIndex);
                        name = (String)ChatCommands.reviveList.elementAt(0);
                        if (player.name.equals(name) && Delay.now() - lastSkillTime >= 15000L) {
                            int dx = Math.abs(Player.getLocalPlayer().x - player.x);
                            int dy = Math.abs(Player.getLocalPlayer().y - player.y);
                            if (dx <= 75 && dy <= 75) {
                                PacketSender.getInstance().castSkill(47);
                                PacketSender.getInstance().flush();
                                lastSkillTime = Delay.now();
                            } else {
                                int oldX = Player.getLocalPlayer().x;
                                int oldY = Player.getLocalPlayer().y;
                                GameUtil.moveTo(player.x, player.y - 5);
                                Delay.sleep(500L);
                                PacketSender.getInstance().castSkill(47);
                                PacketSender.getInstance().flush();
                                Delay.sleep(500L);
                                GameUtil.moveTo(oldX, oldY);
                                lastSkillTime = Delay.now();
                            }
                        }
                    }

                    for(playerIndex = 0; playerIndex < GameData.players.size(); ++playerIndex) {
                        player = (Player)GameData.players.elementAt(playerIndex);
                        name = (String)ChatCommands.reviveList.elementAt(0);
                        if (player.name.equals(name) && Delay.now() - lastTcTime >= 50000L) {
                            int dx = Math.abs(Player.getLocalPlayer().x - player.x);
                            int dy = Math.abs(Player.getLocalPlayer().y - player.y);
                            if (dx <= 75 && dy <= 75) {
                                PacketSender.getInstance().castSkill(51);
                                PacketSender.getInstance().flush();
                                lastTcTime = Delay.now();
                            } else {
                                int oldX = Player.getLocalPlayer().x;
                                int oldY = Player.getLocalPlayer().y;
                                GameUtil.moveTo(player.x, player.y - 5);
                                Delay.sleep(500L);
                                PacketSender.getInstance().castSkill(51);
                                PacketSender.getInstance().flush();
                                Delay.sleep(500L);
                                GameUtil.moveTo(oldX, oldY);
                                lastTcTime = Delay.now();
                            }
                        }
                    }
                } else {
                    if (Delay.now() - lastSkillTime >= 15000L) {
                        PacketSender.getInstance().castSkill(47);
                        PacketSender.getInstance().flush();
                        lastSkillTime = Delay.now();
                    }

                    if (Delay.now() - lastTcTime >= 50000L) {
                        PacketSender.getInstance().castSkill(51);
                        PacketSender.getInstance().flush();
                        lastTcTime = Delay.now();
                    }
                }
            }

            Delay.sleep(2000L);
        }

    }

    public static void initState() {
        lastSkillTime = Delay.now() - 15000L;
        lastTcTime = Delay.now() - 49000L;
    }

    public static void resetState() {
        lastSkillTime = 0L;
        lastTcTime = 0L;
    }
}
