package bot2;

public class CombatThread extends Thread
{
    public void run()
	{
		while (BotConfig.TuDanh) 
		{
		if (GameObject.current().target != null) 
		{
			danhQuai();
		}
		if (GameObject.current().targetPlayer != null) 
		{
			danhNguoi();
		}
		try {
			Thread.sleep(300L);
		} catch (Exception error) {}
			
			
		}
	}
	 public void danhQuai()
	{	
			// one read of the focus, which the game may clear meanwhile
			Monster focused = GameObject.current().target;
			if (focused == null) return;
			TargetList target = new TargetList();
			int rangeX = GameObject.current().combat.rangeX;
			int rangeY = GameObject.current().combat.rangeY;
			target.addElement(focused);
			// Collect further monsters inside the attack range around the current target
			for (int i = 0; i < ObjectLists.monsters.size() && target.size() < GameObject.current().combat.maxTargets; i++)
			{ 
				Monster monster = (Monster)ObjectLists.monsters.elementAt(i);
				if ((monster.type != 1) && (monster.type != 0) && (!monster.equals(focused))) {
					if ((focused.posX - rangeX <= monster.posX) && (monster.posX <= focused.posX + rangeX) && (focused.posY - rangeY <= monster.posY) && (monster.posY <= focused.posY + rangeY))
					{ 
						target.addElement(monster);
					}}}
	ActionSender.instance().sendAttack(target, new TargetList(), 1);
	}
	 public void danhNguoi()
	{	
			TargetList target = new TargetList();
			target.addElement(GameObject.current().targetPlayer);
	ActionSender.instance().sendAttack(new TargetList(), target, 2);
	}

}
