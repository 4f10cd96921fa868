package game2;

public final class ChatRotateThread extends Thread {
    private int messageIndex = 0;

    public final void run() {
        while (ChatCommands.autoChat) {
            // one read of the lines, which a save of the chat form may replace meanwhile
            String[] lines = ChatCommands.autoChatLines;
            if (messageIndex >= lines.length) {
                messageIndex = 0;
            }

            PacketSender.getInstance().sendChat(lines[messageIndex]);
            Delay.sleep(ChatCommands.chatSleep);
            ++messageIndex;
        }

    }
}
