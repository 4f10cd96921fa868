package game2;

public final class AutoSendThread extends Thread {
    public final void run() {
        while (ChatCommands.autoRevive) {
            if (Player.getLocalPlayer().name != null && Player.getLocalPlayer().classInfo.kind == 6) {
                if (ChatCommands.fixFarRevive) {
                    PacketSender.getInstance().changeZone(Codes.zone, -1);
                    Delay.sleep(3000L);
                }

                for(int playerIndex = 0; playerIndex < GameData.players.size(); ++playerIndex) {
                    Player player = (Player)GameData.players.elementAt(playerIndex);

                    for(int nameIndex = 0; nameIndex < ChatCommands.reviveList.size(); ++nameIndex) {
                        String name = (String)ChatCommands.reviveList.elementAt(nameIndex);
                        if (player.name.equals(name) && player.hp <= 0) {
                            int dx = Math.abs(Player.getLocalPlayer().x - player.x);
                            int dy = Math.abs(Player.getLocalPlayer().y - player.y);
                            if (dx <= 75 && dy <= 75) {
                                PacketSender.getInstance().revivePlayer(player.id);
                                PacketSender.getInstance().sendChat(ConfigText.getString(0) + ConfigText.getString(36) + name);
                            } else {
                                int oldX = Player.getLocalPlayer().x;
                                int oldY = Player.getLocalPlayer().y;
                                GameUtil.moveTo(player.x, player.y - 5);
                                Delay.sleep(500L);
                                PacketSender.getInstance().revivePlayer(player.id);
                                Delay.sleep(500L);
                                GameUtil.moveTo(oldX, oldY);
                                PacketSender.getInstance().sendChat(ConfigText.getString(0) + ConfigText.getString(36) + name);
                            }
                        }

                        Delay.sleep(100L);
                    }
                }
            }

            Delay.sleep(500L);
        }

    }
}
