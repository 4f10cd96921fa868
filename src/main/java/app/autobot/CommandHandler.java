package app.autobot;

import app.autobot.main.MainScreen;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public final class CommandHandler {

    private static CommandHandler instance;
    public String guideText = readGuide();
    public ChatSender chatSender = new ChatSender();
    public static int rangeLimit;
    private static char[] digits;
    public static Vector reviveList;
    public static boolean autoBuff;
    public static boolean avoidMonsters;
    public static int hpThreshold;
    public static boolean autoRest;
    public static boolean autoReply;
    public static boolean autoSkip;

    public static boolean autoDaily;
    public static boolean autoBattle;
    public static boolean autoHeal;
    public static boolean autoRevival;

    public static boolean hideItems;

    public static String[] autoSms;
    public static String[] chatLines;
    public static long chatSleep;

    public static Hashtable savedStats;

    public static boolean teleporting;
    static MapPoint position;

    public static CommandHandler getInstance() {
        if (instance == null) {
            instance = new CommandHandler();
        }
        return instance;
    }

    public static void loadConfig() {
        String chatData = Preferences.get("AutoChat");
        String sleepTime = Preferences.get("ChatSleep");
        String smsData = Preferences.get("AutoSMS");
        if (chatData != null) {
            chatLines = TextUtil.split(chatData, "/n");
        } else {
            chatLines = new String[]{"NinjaSchool Premium", "Mod by Kestrel"};
        }

        if (sleepTime != null) {
            chatSleep = Long.parseLong(sleepTime);
        } else {
            chatSleep = 5000L;
        }

        if (smsData != null) {
            autoSms = TextUtil.split(smsData, "\n");
        }

    }

    // True when every character is a decimal digit; an empty string also counts as numeric.
    private static boolean isNumeric(String text) {
        boolean result = true;
        for (int idx = 0; idx < text.length(); ++idx) {
            char ch = text.charAt(idx);
            int misses = 0;
            for (int d = 0; d < 10; ++d) {
                if (ch != digits[d]) {
                    ++misses;
                }
                if (misses == 10) {
                    result = false;
                }
            }
        }
        return result;
    }

    public final void processCommand(String command) {
        String lowerCmd;
        String arg;

        if ((lowerCmd = command.toLowerCase()).charAt(0) == 's' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                rangeLimit = Integer.parseInt(arg);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(6) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'n' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                if (savedStats.isEmpty() || !savedStats.containsKey(String.valueOf(Player.getInstance().stats.owner.id))) {
                    savedStats.put(String.valueOf(Player.getInstance().stats.owner.id), new MapPoint(Player.getInstance().stats.nStat, Player.getInstance().stats.cStat, Player.getInstance().stats.mStat));
                }

                Player.getInstance().stats.nStat = Integer.parseInt(arg);
                resetStats();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(8) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'c' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                if (savedStats.isEmpty() || !savedStats.containsKey(String.valueOf(Player.getInstance().stats.owner.id))) {
                    savedStats.put(String.valueOf(Player.getInstance().stats.owner.id), new MapPoint(Player.getInstance().stats.nStat, Player.getInstance().stats.cStat, Player.getInstance().stats.mStat));
                }

                Player.getInstance().stats.cStat = Integer.parseInt(arg);
                resetStats();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(9) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'm' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                if (savedStats.isEmpty() || !savedStats.containsKey(String.valueOf(Player.getInstance().stats.owner.id))) {
                    savedStats.put(String.valueOf(Player.getInstance().stats.owner.id), new MapPoint(Player.getInstance().stats.nStat, Player.getInstance().stats.cStat, Player.getInstance().stats.mStat));
                }

                Player.getInstance().stats.mStat = Integer.parseInt(arg);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(10) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'k' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(5) + arg);
                useSkill(Integer.parseInt(arg));
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 't' && lowerCmd.toLowerCase().charAt(1) == 'd' && isNumeric(lowerCmd.substring(2, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(2, lowerCmd.length()))) {
                long percent;
                if ((percent = Long.parseLong(arg)) > 100L) {
                    percent = 100L;
                }

                ThreadUtil.delay = 100L - percent;
                MainScreen.showMessage(StringTable.getEntry(15) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'h' && lowerCmd.toLowerCase().charAt(1) == 'p' && isNumeric(lowerCmd.substring(2, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(2, lowerCmd.length()))) {
                hpThreshold = Integer.parseInt(arg);
                MainScreen.showMessage("Tránh quái khi HP xuống thấp hơn " + arg);
            }
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'u' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                Player.getInstance().y -= Integer.parseInt(arg);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(1) + arg);
            }
        } else if (lowerCmd.equals("u")) {
            Player.getInstance().y -= 100;
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(1));
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'd' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                Player.getInstance().y += Integer.parseInt(arg);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(2) + arg);
            }
        } else if (lowerCmd.equals("d")) {
            Player.getInstance().y += 100;
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(2));
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'l' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                TextUtil.moveTo(Player.getInstance().x - Integer.parseInt(arg), Player.getInstance().y);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(3) + arg);
            }
        } else if (lowerCmd.equals("l")) {
            TextUtil.moveTo(Player.getInstance().x - 100, Player.getInstance().y);
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(3));
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'r' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                TextUtil.moveTo(Player.getInstance().x + Integer.parseInt(arg), Player.getInstance().y);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(4) + arg);
            }
        } else if (lowerCmd.equals("r")) {
            TextUtil.moveTo(Player.getInstance().x + 100, Player.getInstance().y);
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(4));
        } else if (lowerCmd.equals("bang")) {
            resetMonsterTargets();
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(7));
        } else if (lowerCmd.equals("nhatxa")) {
            ActionController.setPickFar(!ActionController.pickFar);
        } else if (lowerCmd.toLowerCase().charAt(0) == 'x' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                ActionController.rangeEnabled = true;
                ActionController.range = Integer.parseInt(arg);
                PacketSender.getInstance().sendChat(StringTable.getEntry(26) + arg);
            }
        } else if (lowerCmd.equals("ak")) {
            ActionController.setAutoAttack(!ActionController.autoAttack);
        } else {

            if (lowerCmd.equals("atg")) {

                if (autoDaily = !autoDaily) {
                    if (DailyQuestBot.running) {
                        MainScreen.showMessage("Auto nhiệm vụ hàng ngày đang chạy. Chức năng này bị vô hiệu hóa để tránh xung đột!");
                        autoDaily = false;
                        return;
                    }

                    if (!ActionController.autoAttack) {
                        ActionController.setAutoAttack(true);
                    }

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(36) + StringTable.getEntry(12));
                    return;
                }

                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(36) + StringTable.getEntry(13));
                return;

            }

            if (lowerCmd.equals("at") || lowerCmd.equals("ts")) {

                ActionController.setAutoPlay(!ActionController.autoPlay);
                return;

            }

            if (lowerCmd.equals("b")) {

                autoBattle = !autoBattle;
                new Thread(new MessageCycleThread()).start();
                return;

            }

            if (lowerCmd.equals("mv")) {

                TextUtil.reset();
                TextUtil.reload();
                MainScreen.resetView();
                MainScreen.reloadView();
                return;

            }

            if (lowerCmd.equals("an")) {

                clearSkillTargets();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(25));
                return;

            }

            if (lowerCmd.equals("af")) {

                RouteManager.addPoint(Player.getInstance().x, Player.getInstance().y);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(19) + RouteManager.points.size());
                return;

            }

            if (lowerCmd.equals("rg")) {

                RouteManager.clear();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(21));
                return;

            }

            if (lowerCmd.equals("chs") || lowerCmd.equals("gb")) {

                ActionController.setGroupMode(!ActionController.groupMode);
                return;

            }

            if (lowerCmd.equals("add") && Player.getInstance().focusedChar != null && Player.getInstance().classInfo.id == 6) {

                reviveList.addElement(Player.getInstance().focusedChar.name);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "đã thêm " + Player.getInstance().focusedChar.name + " vào ds hồi sinh");
                return;

            }

            if (lowerCmd.equals("rhs") && Player.getInstance().classInfo.id == 6) {

                reviveList.removeAllElements();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "reset ds hồi sinh");
                return;

            }

            if (lowerCmd.equals("ahs") && Player.getInstance().classInfo.id == 6) {

                if (autoRevival = !autoRevival) {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "tự động hồi sinh" + StringTable.getEntry(12));
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "tự động hồi sinh" + StringTable.getEntry(13));
                }

                new Thread(new AutoFightThread()).start();
                return;

            }

            if (lowerCmd.equals("ack")) {

                if (ActionController.attackSwitchZone = !ActionController.attackSwitchZone) {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "đánh chuyển khu" + StringTable.getEntry(12));
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "đánh chuyển khu" + StringTable.getEntry(13));
                }

                return;

            }

            if (lowerCmd.equals("g")) {

                if (Player.getInstance().focusedChar != null) {

                    TextUtil.moveTo(Player.getInstance().focusedChar.x, Player.getInstance().focusedChar.y);
                }

                if (Player.getInstance().focusedItem != null) {

                    TextUtil.moveTo(Player.getInstance().focusedItem.x, Player.getInstance().focusedItem.y);
                }

                if (Player.getInstance().focusedBox != null) {

                    TextUtil.moveTo(Player.getInstance().focusedBox.x, Player.getInstance().focusedBox.y);
                }

                if (Player.getInstance().focusedNpc != null) {

                    TextUtil.moveTo(Player.getInstance().focusedNpc.x, Player.getInstance().focusedNpc.y);
                }

                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(20) + (Player.getInstance().focusedChar != null ? Player.getInstance().focusedChar.name : ""));
                return;

            }

            if (lowerCmd.equals("i")) {

                if (ThreadUtil.safeX != 0 && ThreadUtil.safeY != 0) {

                    TextUtil.moveTo(ThreadUtil.safeX, ThreadUtil.safeY);
                }

                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(24));
                return;

            }

            if (lowerCmd.equals("aq")) {

                if (Player.getInstance().focusedItem == null || Waypoint.items.size() <= 0) {

                    return;

                }

                for (int idx = 0; idx < Waypoint.items.size(); ++idx) {

                    GroundItem item;
                    if ((item = (GroundItem) Waypoint.items.elementAt(idx)) != null && Player.getInstance().focusedItem.equals(item)) {

                        ActionController.targetItem = item;
                        Waypoint.items.removeElementAt(idx);
                        return;
                    }
                }

                return;

            }

            if (lowerCmd.equals("avp")) {

                if (hideItems = !hideItems) {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "ẩn vật phẩm" + StringTable.getEntry(12));
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "ẩn vật phẩm" + StringTable.getEntry(13));
                }

                return;

            }

            if (lowerCmd.equals("abf") && Player.getInstance().classInfo.id == 6) {

                if (autoBuff = !autoBuff) {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto buff" + StringTable.getEntry(12));
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto buff" + StringTable.getEntry(13));
                }

                new Thread(new SkillTimerThread()).start();
                return;

            }

            if (lowerCmd.equals("bv")) {

                if (avoidMonsters = !avoidMonsters) {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "tránh quái" + StringTable.getEntry(12));
                    ThreadUtil.safeX = Player.getInstance().x;
                    ThreadUtil.safeY = Player.getInstance().y;
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "tránh quái" + StringTable.getEntry(13));
                }

                return;

            }

            if (lowerCmd.equals("sv")) {

                position = new MapPoint(Player.getInstance().x, Player.getInstance().y, Cleanup.mapId);
                MainScreen.showMessage("Đã lưu vị trí tránh quái tại tọa độ hiện tại: (" + Player.getInstance().x + ", " + Player.getInstance().y + ")");
                return;

            }

            if (lowerCmd.equals("y") && Cleanup.mapName.equals("Thạch không vực")) {

                TextUtil.moveTo(1022, 602);
                return;

            }

            if (lowerCmd.equals("y") && Cleanup.mapName.equals("Sinh tử vực")) {

                TextUtil.moveTo(2533, 192);
                return;

            }

            if (lowerCmd.equals("hd")) {

                Waypoint.getInstance().showDialog("Hướng Dẫn", guideText, false);
                return;

            }

            if (lowerCmd.equals("nv") || lowerCmd.equals("anv")) {
                if (!DailyQuestBot.running) {
                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto nhiệm vụ hàng ngày" + StringTable.getEntry(12));
                    new DailyQuestBot(true).launch();
                } else {
                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto nhiệm vụ hàng ngày" + StringTable.getEntry(13));
                    new DailyQuestBot(false).launch();
                }
                return;
            }

            if (lowerCmd.equals("put")) {

                if (Player.getInstance().focusedBox != null) {

                    ChatSender.putItem(Player.getInstance().focusedBox.item.templateId, Player.getInstance().focusedBox.item.quantity);
                    return;
                }

            } else {

                if (lowerCmd.equals("rd")) {
                    castTargetedSkill(4);
                    return;
                }
                if (lowerCmd.equals("ta")) {
                    castTargetedSkill(9);
                    return;
                }
                if (lowerCmd.equals("ta2")) {
                    castTargetedSkill(8);
                    return;
                }
                if (lowerCmd.equals("dp")) {
                    castTargetedSkill(7);
                    return;
                }
                if (lowerCmd.equals("dp2")) {
                    castTargetedSkill(6);
                    return;
                }
                if (lowerCmd.equals("ld")) {
                    castTargetedSkill(12);
                    return;
                }
                if (lowerCmd.equals("ld2")) {
                    castTargetedSkill(11);
                    return;
                }
                if (lowerCmd.equals("tc")) {
                    castTargetedSkill(13);
                    return;
                }
                PacketSender.getInstance().sendChat(command);

            }

        }

    }

    private static void resetStats() {
        Player.getInstance().stats.progress = 0;
        Player.getInstance().stats.counter = 0;
    }

    public static void resetMonsterTargets() {
        for (int i = 0; i < GroundItem.targets.length; ++i) {
            MobTarget mob;
            if ((mob = GroundItem.targets[i]) != null) {
                mob.count = 0;
                mob.total = 0;
                mob.state = 0;
                mob.time = 0;
            }
        }
    }

    private static void castTargetedSkill(int skillId) {
        int type;

        if (ActionController.isActive()) {
            switch (skillId) {
                case 4:
                    type = 5;
                    break;
                case 5:
                case 10:
                default:
                    return;
                case 6:
                case 7:
                    type = 3;
                    break;
                case 8:
                case 9:
                    type = 4;
                    break;
                case 11:
                case 12:
                case 13:
                    type = 6;
                    break;
            }

            int l = 0;
            while (l < Waypoint.npcs.size()) {
                Npc npc;
                if ((npc = (Npc) Waypoint.npcs.elementAt(l)) == null || npc.template == null || npc.template.type != type) {
                    ++l;
                    continue;
                }

                int t1 = Math.abs(Player.getInstance().x - npc.x);
                int t2 = Math.abs(Player.getInstance().y - npc.y);
                if (t1 > 48 || t2 > 48) {
                    TextUtil.moveTo(npc.x, npc.y);
                }

                Player.getInstance().focusedNpc = npc;
                break;
            }
        }

        Waypoint.getInstance().castSkill(skillId);
    }

    public static void useSkill(int skillId) {
        if (skillId < 0 || skillId > 29 || ActionController.isActive()) {
            return;
        }

        for (int l = 0; l < Waypoint.npcs.size(); ++l) {
            Npc npc;
            if ((npc = (Npc) Waypoint.npcs.elementAt(l)) == null || npc.status == 15) {
                continue;
            }

            if (skillId == Cleanup.currentSkill) {
                return;
            }

            boolean avoidFlag = false;
            boolean fightFlag = false;
            if (ActionController.autoPlay) {
                avoidFlag = true;
                ActionController.autoPlay = false;
            }

            if (ActionController.autoAttack) {
                fightFlag = true;
                ActionController.autoAttack = false;
            }

            int t1 = Math.abs(Player.getInstance().x - npc.x);
            int t2 = Math.abs(Player.getInstance().y - npc.y);
            boolean timedOut = false;
            if (t1 > 48 || t2 > 48) {
                teleporting = true;
                int maxRetry = 0;
                int savedX = Player.getInstance().x;
                int savedY = Player.getInstance().y;
                TextUtil.moveTo(npc.x, npc.y);
                PacketSender.getInstance().sendSkill(skillId, -1);

                while (teleporting) {
                    if (maxRetry >= 10) { // 3s
                        timedOut = true;
                        break;
                    }
                    ++maxRetry;
                    ThreadUtil.sleep(300L);
                }

                if (!timedOut) {
                    ThreadUtil.sleep(300L);
                    TextUtil.moveTo(savedX, savedY);
                }
            } else {
                PacketSender.getInstance().sendSkill(skillId, -1);
            }

            if (avoidFlag) {
                ActionController.autoPlay = true;
            }

            if (fightFlag) {
                ActionController.autoAttack = true;
            }

            return;
        }

    }

    private static void clearSkillTargets() {
        Player playerObj = Player.getInstance();

        if (playerObj.bag != null) {
            for (int i = 0; i < playerObj.bag.length; ++i) {
                if (playerObj.bag[i] != null) {
                    short itemId;
                    if ((itemId = playerObj.bag[i].template.id) >= 953 && itemId <= 957 || itemId == 1249) {
                        PacketSender.getInstance().useItem(i);
                        break;
                    }
                }
            }
        }

    }

    public static void handleIncomingChat(String message) {

        if (message.endsWith(Strings.triggerSuffix) && CommandHandler.autoSkip) {
            PacketSender.getInstance().sendSkill(Cleanup.currentSkill, -1);
            return;
        }

        String autoReplyKeyword = StringTable.getEntry(30);

        if (message.endsWith(autoReplyKeyword) && CommandHandler.autoReply) {
            String sender = message.substring(0, message.indexOf(autoReplyKeyword));
            PacketSender.getInstance().sendPrivateMessage(sender, StringTable.getEntry(31) + sender);
            PacketSender.getInstance().sendPrivateMessage(sender, StringTable.getEntry(32) + Player.getInstance().name);
            if (CommandHandler.autoSms != null) {
                for (int idx = 0; idx < CommandHandler.autoSms.length; ++idx) {
                    PacketSender.getInstance().sendPrivateMessage(sender, CommandHandler.autoSms[idx]);
                }
            } else {
                String defaultLine001 = StringTable.getEntry(33);
                String defaultLine002 = StringTable.getEntry(34);
                PacketSender.getInstance().sendPrivateMessage(sender, defaultLine001);
                PacketSender.getInstance().sendPrivateMessage(sender, defaultLine002);
            }
        }

    }

    private String readGuide() {
        try {
            InputStream stream;
            byte[] data = new byte[(stream = this.getClass()
                    .getResourceAsStream(String.valueOf(String.valueOf(new char[]{'/', 'x', '1', '/', 'H', 'u', 'o', 'n', 'g', 'D', 'a', 'n', '.', 't', 'x', 't'})))).available()];
            stream.read(data);
            stream.close();
            return new String(data, "UTF-8");
        } catch (IOException ex) {
            return null;
        }
    }

    public static void cinitclone() {

        rangeLimit = 10;
        digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        reviveList = new Vector();
        new Vector();
        autoBuff = false;
        avoidMonsters = false;
        hpThreshold = 1000;
        autoRest = false;
        autoReply = false;
        autoSkip = false;

        autoDaily = false;
        autoBattle = false;
        autoHeal = false;
        autoRevival = false;

        hideItems = false;

        savedStats = new Hashtable();
        teleporting = false;
        position = null;

    }

    public static void clears() {

        instance = null;
        rangeLimit = 0;
        digits = null;
        reviveList = null;
        autoBuff = false;
        avoidMonsters = false;
        hpThreshold = 0;
        autoRest = false;
        autoReply = false;
        autoSkip = false;
        autoDaily = false;
        autoBattle = false;
        autoHeal = false;
        autoRevival = false;
        hideItems = false;

        autoSms = null;
        chatLines = null;
        chatSleep = 0L;
        savedStats = null;
        teleporting = false;
        position = null;

    }

    static {
        Static.regClass(53);
        cinitclone();
    }
}
