package unnamed;

public class AutoReviveThread extends Thread{
	public void run() {
		while(Settings.autoHS){
			if(Character.current().name!=null && Character.current().status.code==6) {
				Re();
				autoHS();
			}
			try{Thread.sleep(500);}catch(Exception e){}
		}
	}
	public void Re() {
		if(Settings.re) {
			ServerCommands.instance().changeZone(PacketCodes.zone, -1);
			Timer.Sleep(Settings.lck);
		}
	}
	public void autoHS() {
		for(int i=0; i<GameLists.characters.size(); i++){
			Character c=(Character)GameLists.characters.elementAt(i);
			for(int j=0; j<Settings.nameHS.size(); j++) {
				String s=(String)Settings.nameHS.elementAt(j);
				if(c.name.equals(s) && c.hp<1) {
					if(Geometry.distance(Character.current().x, Character.current().y, c.x, c.y)>75){
						int x=Character.current().x;
						int y=Character.current().y;
						Settings.move(c.x, c.y-5);
						Timer.Sleep(500);
						ServerCommands.instance().revive(c.id);
						Timer.Sleep(500);
						Settings.move(x, y);
						ServerCommands.instance().chat(ResourceStrings.read(0)+ResourceStrings.read(36) + s);
					}else{
						ServerCommands.instance().revive(c.id);
						ServerCommands.instance().chat(ResourceStrings.read(0)+ResourceStrings.read(36) + s);
					}
				}try{Thread.sleep(100);}catch(Exception e){}
			}
		}
	}
}
