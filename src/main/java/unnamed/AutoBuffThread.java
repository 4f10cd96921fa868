package unnamed;

public class AutoBuffThread extends Thread{
	public static long logHP;
	public static long logTC;
	static{
		Static.regClass(46);
		cinitclone();
	}
	public static void cinitclone(){
		logHP = Timer.now()-15000;
		logTC = Timer.now()-49000;
	}
	public void run() {
		while(Settings.autoBuff){
			if(Character.current().partner!=null && Character.current().status.code==6){
				if(Settings.nameHS.size()>0){
					buffHP();
					buffTC();
				}else{
					if(Timer.now()-logHP>=15000){
						ServerCommands.instance().useSkill(47);
						ServerCommands.instance().flush();
						logHP=Timer.now();
					}
					if(Timer.now()-logTC>=50000){
						ServerCommands.instance().useSkill(51);
						ServerCommands.instance().flush();
						logTC=Timer.now();
					}
				}
			}
			try{Thread.sleep(2000);}catch(Exception e){}
		}
	}
	public void buffHP() {
		for(int i=0; i<GameLists.characters.size(); i++){
			Character c=(Character)GameLists.characters.elementAt(i);
			String s=(String)Settings.nameHS.elementAt(0);
			if(c.name.equals(s)){
				if(Timer.now()-logHP>=15000){
					if(Geometry.distance(Character.current().x, Character.current().y, c.x, c.y)>75){
						int x=Character.current().x;
						int y=Character.current().y;
						Settings.move(c.x, c.y-5);
						Timer.Sleep(500);
						ServerCommands.instance().useSkill(47);
						ServerCommands.instance().flush();
						Timer.Sleep(500);
						Settings.move(x, y);
						logHP=Timer.now();
					}else{
						ServerCommands.instance().useSkill(47);
						ServerCommands.instance().flush();
						logHP=Timer.now();
					}
				}
			}
		}
	}
	public void buffTC() {
		for(int i=0; i<GameLists.characters.size(); i++){
			Character c=(Character)GameLists.characters.elementAt(i);
			String s=(String)Settings.nameHS.elementAt(0);
			if(c.name.equals(s)){
				if(Timer.now()-logTC>=50000){
					if(Geometry.distance(Character.current().x, Character.current().y, c.x, c.y)>75){
						int x=Character.current().x;
						int y=Character.current().y;
						Settings.move(c.x, c.y-5);
						Timer.Sleep(500);
						ServerCommands.instance().useSkill(51);
						ServerCommands.instance().flush();
						Timer.Sleep(500);
						Settings.move(x, y);
						logTC=Timer.now();
					}else{
						ServerCommands.instance().useSkill(51);
						ServerCommands.instance().flush();
						logTC=Timer.now();
					}
				}
			}
		}
	}
	public static void clears(){
		logHP=0;
		logTC=0;
	}
}
