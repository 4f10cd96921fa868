package game2;

public final class ChatRotateThread extends Thread {
    private int messageIndex = 0;

    public final void run() {
        while (ChatCommands.autoFight) {
            if (messageIndex >= ChatCommands.autoChatLines.length) {
                messageIndex = 0;
            }

            PacketSender.getInstance().sendChat(ChatCommands.autoChatLines[messageIndex]);
            Delay.sleep(ChatCommands.chatSleep);
            ++messageIndex;
        }

    }
}
