/*
 * Background loop that scans every known actor for dead ones whose names are in
 * CommandHandler.reviveList and sends a revive packet for each, posting a chat line built from two
 * StringTable entries and the name afterwards. Targets within 75 units on both axes are revived
 * where they lie. Farther ones are walked to, revived, and walked back from.
 */
package app.autobot;

/**
 * Runs until CommandHandler.autoRevival is false and checks again every 500 ms. Work happens only while own
 * name is set and status code is 6.
 */
public final class AutoFightThread extends Thread {
  public final void run()
  {
    while (CommandHandler.autoRevival)
    {
      if (Actor.getSelf().name != null && Actor.getSelf().status.code == 6)
      {
        if (CommandHandler.fixFarRevive)
        {
          // With fixFarRevive on, a zone change to Cleanup.zone with -1 is sent before every scan,
          // and the loop waits 3 s before looking at actors.
          PacketSender.getInstance().changeZone(Cleanup.zone, -1);
          ThreadUtil.sleep(3000);
        }
        
        for (int i = 0; i < GameData.actors.size(); i++)
        {
          Actor actor = (Actor)GameData.actors.elementAt(i);
          for (int j = 0; j < CommandHandler.reviveList.size(); j++)
          {
            String name = (String)CommandHandler.reviveList.elementAt(j);
            // A match needs the exact name and hp of zero or below, so a living listed actor is
            // skipped. Example: self at (100,100) and target at (160,180) give deltaY 80, which is
            // over 75, so the walking branch runs.
            if ((actor.name.equals(name)) && (actor.hp <= 0))
            {
              int deltaX = Math.abs(Actor.getSelf().x - actor.x);
              int deltaY = Math.abs(Actor.getSelf().y - actor.y);
              if ((deltaX <= 75) && (deltaY <= 75))
              {
                PacketSender.getInstance().revivePlayer(actor.id);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(36) + name);
              }
              else
              {
                // walk over to the target, act, then return to the original spot
                int curX = Actor.getSelf().x;
                int curY = Actor.getSelf().y;
                
                TextUtil.moveTo(actor.x, actor.y-5);
                ThreadUtil.sleep(500);
                
                PacketSender.getInstance().revivePlayer(actor.id);
                ThreadUtil.sleep(500);
                
                TextUtil.moveTo(curX, curY);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(36) + name);
              }
            }
            // This 100 ms pause runs after every actor and list-name pair, so one scan takes about
            // actors × names × 100 ms even when nobody is dead.
            ThreadUtil.sleep(100);
          }
        }
      }
      ThreadUtil.sleep(500);
    }
  }
}
