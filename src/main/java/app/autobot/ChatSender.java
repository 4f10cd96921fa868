/*
 * Adds an item template to PickFilter's shared pickup list unless an entry with the same id is
 * already there, then shows a pickup confirmation message.
 */
package app.autobot;

public final class ChatSender {
  // "put": the focused item's template joins the pickup list
  public static void putItem(int templateId, int quantity)
  {
    for (int i = 0; i < PickFilter.skipList.size(); i++)
    {
      if (((SkillEntry)PickFilter.skipList.elementAt(i)).id == templateId)
      {
        return;
      }
    }
    SkillEntry item = new SkillEntry();
    item.id = templateId;
    PickFilter.skipList.addElement(item);
    main.game.showMessage("Nhặt " + templateId + " (" + quantity + ")");
  }
}
