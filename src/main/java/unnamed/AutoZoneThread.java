package unnamed;

public class AutoZoneThread extends Thread{
	public int index= 0;
	public void run(){
		while(Settings.autoCK){
			if(Character.current().target==null || Character.current().target.hp<=0){
				if(Settings.dsKhu.size()>0){
					if(index>=Settings.dsKhu.size())
						index=0;
					try {
						int zkhu = Integer.parseInt(((String) Settings.dsKhu.elementAt(index)).trim());
						Settings.chuyenKhu(zkhu);
					} catch (NumberFormatException e) {
						// an entry that is no zone number is passed over
					} catch (ArrayIndexOutOfBoundsException e) {
						// a save refilled the list meanwhile
					}
					index++;
				}
			}
			try{Thread.sleep(Settings.lck);}catch(Exception e){}
		}
	}
}
