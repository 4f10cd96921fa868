package unnamed;

public class AutoZoneThread extends Thread{
	public int ik= 0;
	public void run(){
		while(Settings.autoCK){
			if(Character.current().target==null || Character.current().target.hp<=0){
				if(Settings.dsKhu.size()>0){
					if(ik>=Settings.dsKhu.size())
						ik=0;
					int zkhu=Integer.parseInt((String)Settings.dsKhu.elementAt(ik));
					Settings.chuyenKhu(zkhu);
					ik++;
				}
			}
			try{Thread.sleep(Settings.lck);}catch(Exception e){}
		}
	}
}
