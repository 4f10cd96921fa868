package game;

public class AutoAttackThread extends Thread
{

	public void run()
	{
		do
		{
			if(!BotConfig.TuDanh)
				break;
			if(GameObject.getMyChar().focusedMonster != null)
				danhQuai();
			if(GameObject.getMyChar().focusedChar != null)
				danhNguoi();
			try
			{
				sleep(300L);
			}
			catch(Exception e) { }
		} while(true);
	}

	public void danhQuai()
	{
		// one read of the focus, which the game may clear meanwhile
		Monster focused = GameObject.getMyChar().focusedMonster;
		if (focused == null) return;
		TargetList targets = new TargetList();
		int rangeX = GameObject.getMyChar().currentSkill.rangeX;
		int rangeY = GameObject.getMyChar().currentSkill.rangeY;
		targets.addElement(focused);
		// add other monsters inside the skill's range around the focused one, up to the skill's target limit
		for(int i = 0; i < ObjectLists.monsters.size() && targets.size() < GameObject.getMyChar().currentSkill.maxTargets; i++)
		{
			Monster ms = (Monster)ObjectLists.monsters.elementAt(i);
			if(ms.status != 1 && ms.status != 0 && !ms.equals(focused) && focused.x - rangeX <= ms.x && ms.x <= focused.x + rangeX && focused.y - rangeY <= ms.y && ms.y <= focused.y + rangeY)
				targets.addElement(ms);
		}

		ActionSender.getInstance().attack(targets, new TargetList(), 1);
	}

	public void danhNguoi()
	{
		TargetList targets = new TargetList();
		targets.addElement(GameObject.getMyChar().focusedChar);
		ActionSender.getInstance().attack(new TargetList(), targets, 2);
	}
}
