package app.autobot;

public final class MessageCycleThread extends Thread {
  private int messageIndex = 0;
  
  public final void run()
  {
    while (CommandHandler.autoChat)
    {
      // Wraps back to 0 at the end, including when chatLines has shrunk since the last message;
      // the lines are read once, as a reload may replace them meanwhile.
      String[] lines = CommandHandler.chatLines;
      if (this.messageIndex >= lines.length) this.messageIndex = 0;
      
      String message = lines[this.messageIndex];
      PacketSender.getInstance().sendChat(message);
      ThreadUtil.sleep(CommandHandler.chatSleep);
      
      this.messageIndex += 1;
    }
  }
}
