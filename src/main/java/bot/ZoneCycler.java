package bot;

/**
 * When idle, moves to the next zone in dsKhu every Config.lck ms, wrapping at the end.
 */
public class ZoneCycler extends Thread {

    public int 
            index = 0;

    public void run() {
        while (Config.autoCK) {
            // chỉ chuyển khu khi không có mục tiêu hoặc mục tiêu đã hết máu
            if (GameContext.getMyChar().targetMob == null || GameContext.getMyChar().targetMob.hp <= 0) {
                // The wrap check comes before the read because the list may have shrunk since the
                // last pass.
                if (Config.dsKhu.size() > 0) {
                    // check max
                    if (index >= Config.dsKhu.size()) {
                        // reset
                        index = 0;
                    }
                    // get khu
                    try {
                        // The index advances even for a bad entry, so "5;x;10" visits 5, skips x,
                        // then 10.
                        int zone = Integer.parseInt(((String) Config.dsKhu.elementAt(index)).trim());
                        // change
                        Config.chuyenKhu(zone);
                    } catch (NumberFormatException e) {
                        // an entry that is no zone number is passed over
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // a save refilled the list meanwhile
                    }
                    // check i++
                    index++;
                }
            }
            // đợi lck
            try {
                Thread.sleep(Config.lck);
            } catch (Exception e) {
            }
        }
    }
    
}
