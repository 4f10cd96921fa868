/*
 * Buff loop that, every 2 s while the self actor is named with status code 6, casts skill 47 and
 * skill 51 through PacketSender's select-then-confirm pair. With a non-empty reviveList, only its
 * first name counts. Each actor with that name gets the cast: in place within 75 units on both
 * axes, otherwise after walking to it and back. With an empty list, the skills are cast with no
 * actor chosen. Both cooldown timestamps are static, so every instance shares them.
 */
package app.autobot;

/**
 * Casts skill 47 at most once per 15 s and skill 51 at most once per 50 s, while CommandHandler.autoBuff
 * stays true.
 */
public final class SkillTimerThread extends Thread {
  /**
   * Time of the last skill 47 cast, compared with ThreadUtil.now() to enforce the 15 s gap.
   */
  private static long lastSkillATime;
  /**
   * Time of the last skill 51 cast, checked against a 50 s gap.
   */
  private static long lastSkillBTime;
  
  public final void run()
  {
    while (CommandHandler.autoBuff)
    {
      int curX;
      if ((Actor.getSelf().name != null) && (Actor.getSelf().status.code == 6))
      {
        if (CommandHandler.reviveList.size() > 0)
        {
          for (int i1 = 0; i1 < GameData.actors.size(); i1++)
          {
            Actor actor = (Actor)GameData.actors.elementAt(i1);
            
            // Only element 0 of reviveList is read, so names after the first never receive these
            // skills.
            String name = (String)CommandHandler.reviveList.elementAt(0);
            // Example: lastSkillATime 10000 and now 24000 give a gap of 14000. That is under
            // 15000, so the cast waits for a later pass.
            if ((actor.name.equals(name)) && (ThreadUtil.now() - lastSkillATime >= 15000L))
            {
              int deltaX = Math.abs(Actor.getSelf().x - actor.x);
              int deltaY = Math.abs(Actor.getSelf().y - actor.y);
              if ((deltaX <= 75) && (deltaY <= 75))
              {
                PacketSender.getInstance().selectSkill(47);
                PacketSender.getInstance().confirmSkill();
                
                // The timestamp is taken right after the cast, so a second actor with the same
                // name fails the gap check within the same pass.
                lastSkillATime = ThreadUtil.now();
              }
              else
              {
                curX = Actor.getSelf().x;
                int curY = Actor.getSelf().y;
                
                // Moves to the target's x and its y minus 5, like AutoFightThread, then returns to
                // the saved spot after about 1 s of pauses.
                TextUtil.moveTo(actor.x, actor.y-5);
                ThreadUtil.sleep(500);
                
                PacketSender.getInstance().selectSkill(47);
                PacketSender.getInstance().confirmSkill();
                ThreadUtil.sleep(500);
                
                TextUtil.moveTo(curX, curY);
                lastSkillATime = ThreadUtil.now();
              }
            }
          }
          
          for (int i1 = 0; i1 < GameData.actors.size(); i1++)
          {
            Actor actor = (Actor)GameData.actors.elementAt(i1);
            
            String name = (String)CommandHandler.reviveList.elementAt(0);
            if ((actor.name.equals(name)) && (ThreadUtil.now() - lastSkillBTime >= 50000L))
            {
              int deltaX = Math.abs(Actor.getSelf().x - actor.x);
              int deltaY = Math.abs(Actor.getSelf().y - actor.y);
              if ((deltaX <= 75) && (deltaY <= 75))
              {
                PacketSender.getInstance().selectSkill(51);
                PacketSender.getInstance().confirmSkill();
                
                lastSkillBTime = ThreadUtil.now();
              }
              else
              {
                curX = Actor.getSelf().x;
                int curY = Actor.getSelf().y;
                
                TextUtil.moveTo(actor.x, actor.y-5);
                ThreadUtil.sleep(500);
                
                PacketSender.getInstance().selectSkill(51);
                PacketSender.getInstance().confirmSkill();
                ThreadUtil.sleep(500);
                
                TextUtil.moveTo(curX, curY);
                lastSkillBTime = ThreadUtil.now();
              }
            }
          }
        }
        else
        {
          if (ThreadUtil.now() - lastSkillATime >= 15000L)
          {
            PacketSender.getInstance().selectSkill(47);
            PacketSender.getInstance().confirmSkill();
            
            lastSkillATime = ThreadUtil.now();
          }
          if (ThreadUtil.now() - lastSkillBTime >= 50000L)
          {
            PacketSender.getInstance().selectSkill(51);
            PacketSender.getInstance().confirmSkill();
            
            lastSkillBTime = ThreadUtil.now();
          }
        }
      }
      // The 2 s pause sets the polling rate, so a cast can come up to about 2 s after its cooldown
      // ends.
      ThreadUtil.sleep(2000);
    }
  }
  
  public static void cinitclone()
  {
    // At class load, skill 47 is due at once and skill 51 about 1 s later, since 49000 of its
    // 50000 ms gap count as already elapsed.
    lastSkillATime = ThreadUtil.now() - 15000L;
    lastSkillBTime = ThreadUtil.now() - 49000L;
  }
  
  public static void clears()
  {
    // With zero timestamps, a cast is due as soon as now() is at least 15000 or 50000.
    lastSkillATime = 0L;
    lastSkillBTime = 0L;
  }
  
  static
  {
    Static.regClass(54);
    cinitclone();
  }
}
