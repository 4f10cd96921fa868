package unnamed;

public class AutoAttackThread extends Thread{
	public void run(){
		while(Settings.TuDanh){
			if(Character.current().target!=null)
				danhQuai();
			if(Character.current().targetPlayer!=null)
				danhNguoi();
			try{Thread.sleep(300);}catch(Exception e){}
		}
	}
	public void danhQuai(){
		// one read of the focus, which the game may clear meanwhile
		Monster focused = Character.current().target;
		if (focused == null) return;
		ObjectVector t=new ObjectVector();
		int w=Character.current().attackRange.rangeX;
		int h=Character.current().attackRange.rangeY;
		t.addElement(focused);
		for(int i=0; i<GameLists.monsters.size() && t.size()<Character.current().attackRange.maxTargets; i++){
			Monster m=(Monster)GameLists.monsters.elementAt(i);
			if(m.kind!=1 && m.kind!=0 && !m.equals(focused) && focused.x-w<=m.x && m.x<=focused.x+w 
					&& focused.y-h<=m.y && m.y<=focused.y+h)
				t.addElement(m);
		}
		ServerCommands.instance().sendAttack(t, new ObjectVector(), 1);
	}
	public void danhNguoi(){
		ObjectVector t2=new ObjectVector();
		t2.addElement(Character.current().targetPlayer);
		ServerCommands.instance().sendAttack(new ObjectVector(), t2, 2);
	}
}
