package app.autobot;

public final class MessageCycleThread extends Thread {
  private int messageIndex = 0;
  
  public final void run()
  {
    while (AutoBot.autoBattle)
    {
      // Wraps back to 0 at the end, including when chatLines has shrunk since the last message.
      if (this.messageIndex >= AutoBot.chatLines.length) this.messageIndex = 0;
      
      String message = AutoBot.chatLines[this.messageIndex];
      SaveStore.getInstance().sendChat(message);
      ThreadUtil.sleep(AutoBot.chatSleep);
      
      this.messageIndex += 1;
    }
  }
}
