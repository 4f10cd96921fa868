package app.autobot;

import app.autobot.main.MainScreen;

import java.io.ByteArrayOutputStream;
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
    public static boolean fixFarRevive;
    public static boolean autoReply;
    public static boolean autoSkip;

    public static boolean autoDaily;
    public static boolean autoChat;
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
            chatLines = Trig.splitString(chatData, "/n", 0);
        } else {
            chatLines = new String[]{"NinjaSchool Premium", "Mod by Kestrel"};
        }

        if (sleepTime != null) {
            chatSleep = Long.parseLong(sleepTime);
        } else {
            chatSleep = 5000L;
        }

        if (smsData != null) {
            autoSms = Trig.splitString(smsData, "\n", 0);
        }

    }

    // True when every character is a decimal digit; an empty string also counts as numeric.
    private static boolean isNumeric(String text) {
        boolean result = text.length() > 0;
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
                if (savedStats.isEmpty() || !savedStats.containsKey(String.valueOf(Actor.getPlayer().route.area.name))) {
                    savedStats.put(String.valueOf(Actor.getPlayer().route.area.name), new MapPoint(Actor.getPlayer().route.rangeX, Actor.getPlayer().route.rangeY, Actor.getPlayer().route.maxCount));
                }

                Actor.getPlayer().route.rangeX = Integer.parseInt(arg);
                resetStats();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(8) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'c' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                if (savedStats.isEmpty() || !savedStats.containsKey(String.valueOf(Actor.getPlayer().route.area.name))) {
                    savedStats.put(String.valueOf(Actor.getPlayer().route.area.name), new MapPoint(Actor.getPlayer().route.rangeX, Actor.getPlayer().route.rangeY, Actor.getPlayer().route.maxCount));
                }

                Actor.getPlayer().route.rangeY = Integer.parseInt(arg);
                resetStats();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(9) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'm' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                if (savedStats.isEmpty() || !savedStats.containsKey(String.valueOf(Actor.getPlayer().route.area.name))) {
                    savedStats.put(String.valueOf(Actor.getPlayer().route.area.name), new MapPoint(Actor.getPlayer().route.rangeX, Actor.getPlayer().route.rangeY, Actor.getPlayer().route.maxCount));
                }

                Actor.getPlayer().route.maxCount = Integer.parseInt(arg);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(10) + arg);
            }
        } else if (lowerCmd.toLowerCase().charAt(0) == 'k' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(5) + arg);
                changeZone(Integer.parseInt(arg));
            }
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 't' && lowerCmd.toLowerCase().charAt(1) == 'd' && isNumeric(lowerCmd.substring(2, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(2, lowerCmd.length()))) {
                long percent;
                if ((percent = Long.parseLong(arg)) > 100L) {
                    percent = 100L;
                }

                ThreadUtil.delay = 100L - percent;
                MainScreen.showMessage(StringTable.getEntry(15) + arg);
            }
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'h' && lowerCmd.toLowerCase().charAt(1) == 'p' && isNumeric(lowerCmd.substring(2, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(2, lowerCmd.length()))) {
                hpThreshold = Integer.parseInt(arg);
                MainScreen.showMessage("Tránh quái khi HP xuống thấp hơn " + arg);
            }
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'u' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                Actor.getPlayer().y -= Integer.parseInt(arg);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(1) + arg);
            }
        } else if (lowerCmd.equals("u")) {
            Actor.getPlayer().y -= 100;
            PacketSender.getInstance().sendMove();
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(1));
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'd' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                Actor.getPlayer().y += Integer.parseInt(arg);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(2) + arg);
            }
        } else if (lowerCmd.equals("d")) {
            Actor.getPlayer().y += 100;
            PacketSender.getInstance().sendMove();
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(2));
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'l' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                TextUtil.moveTo(Actor.getPlayer().x - Integer.parseInt(arg), Actor.getPlayer().y);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(3) + arg);
            }
        } else if (lowerCmd.equals("l")) {
            TextUtil.moveTo(Actor.getPlayer().x - 100, Actor.getPlayer().y);
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(3));
        } else if (lowerCmd.length() > 1 && lowerCmd.toLowerCase().charAt(0) == 'r' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                TextUtil.moveTo(Actor.getPlayer().x + Integer.parseInt(arg), Actor.getPlayer().y);
                PacketSender.getInstance().sendMove();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(4) + arg);
            }
        } else if (lowerCmd.equals("r")) {
            TextUtil.moveTo(Actor.getPlayer().x + 100, Actor.getPlayer().y);
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(4));
        } else if (lowerCmd.equals("bang")) {
            resetMonsterTargets();
            PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(7));
        } else if (lowerCmd.equals("nhatxa")) {
            AutoBot.setPickFar(!AutoBot.pickFar);
        } else if (lowerCmd.toLowerCase().charAt(0) == 'x' && isNumeric(lowerCmd.substring(1, lowerCmd.length()))) {
            if (isNumeric(arg = lowerCmd.substring(1, lowerCmd.length()))) {
                AutoBot.pickFar = true;
                AutoBot.pickRange = Integer.parseInt(arg);
                PacketSender.getInstance().sendChat(StringTable.getEntry(26) + arg);
            }
        } else if (lowerCmd.equals("ak")) {
            AutoBot.setAutoFight(!AutoBot.autoFight);
        } else {

            if (lowerCmd.equals("atg")) {

                if (autoDaily = !autoDaily) {
                    if (DailyQuestBot.running) {
                        MainScreen.showMessage("Auto nhiệm vụ hàng ngày đang chạy. Chức năng này bị vô hiệu hóa để tránh xung đột!");
                        autoDaily = false;
                        return;
                    }

                    if (!AutoBot.autoFight) {
                        AutoBot.setAutoFight(true);
                    }

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(36) + StringTable.getEntry(12));
                    return;
                }

                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(36) + StringTable.getEntry(13));
                return;

            }

            if (lowerCmd.equals("at") || lowerCmd.equals("ts")) {

                AutoBot.setAutoKill(!AutoBot.autoKill);
                return;

            }

            if (lowerCmd.equals("b")) {

                autoChat = !autoChat;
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

                usePotion();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(25));
                return;

            }

            if (lowerCmd.equals("af")) {

                RouteManager.addPoint(Actor.getPlayer().x, Actor.getPlayer().y);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(19) + RouteManager.points.size());
                return;

            }

            if (lowerCmd.equals("rg")) {

                RouteManager.clear();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(21));
                return;

            }

            if (lowerCmd.equals("chs") || lowerCmd.equals("gb")) {

                AutoBot.setAutoRespawn(!AutoBot.autoNextMap);
                return;

            }

            if (lowerCmd.equals("add") && Actor.getPlayer().targetActor != null && Actor.getPlayer().status.code == 6) {

                reviveList.addElement(Actor.getPlayer().targetActor.name);
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "đã thêm " + Actor.getPlayer().targetActor.name + " vào ds hồi sinh");
                return;

            }

            if (lowerCmd.equals("rhs") && Actor.getPlayer().status.code == 6) {

                reviveList.removeAllElements();
                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "reset ds hồi sinh");
                return;

            }

            if (lowerCmd.equals("ahs") && Actor.getPlayer().status.code == 6) {

                if (autoRevival = !autoRevival) {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "tự động hồi sinh" + StringTable.getEntry(12));
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "tự động hồi sinh" + StringTable.getEntry(13));
                }

                new Thread(new AutoFightThread()).start();
                return;

            }

            if (lowerCmd.equals("ack")) {

                if (AutoBot.cycleZones = !AutoBot.cycleZones) {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "đánh chuyển khu" + StringTable.getEntry(12));
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "đánh chuyển khu" + StringTable.getEntry(13));
                }

                return;

            }

            if (lowerCmd.equals("g")) {

                if (Actor.getPlayer().targetActor != null) {

                    TextUtil.moveTo(Actor.getPlayer().targetActor.x, Actor.getPlayer().targetActor.y);
                }

                if (Actor.getPlayer().pickTarget != null) {

                    TextUtil.moveTo(Actor.getPlayer().pickTarget.x, Actor.getPlayer().pickTarget.y);
                }

                if (Actor.getPlayer().targetMonster != null) {

                    TextUtil.moveTo(Actor.getPlayer().targetMonster.x, Actor.getPlayer().targetMonster.y);
                }

                if (Actor.getPlayer().targetNpc != null) {

                    TextUtil.moveTo(Actor.getPlayer().targetNpc.x, Actor.getPlayer().targetNpc.y);
                }

                PacketSender.getInstance().sendChat(StringTable.getEntry(0) + StringTable.getEntry(20) + (Actor.getPlayer().targetActor != null ? Actor.getPlayer().targetActor.name : ""));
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

                if (Actor.getPlayer().pickTarget == null || GameData.groundItems.size() <= 0) {

                    return;

                }

                for (int idx = 0; idx < GameData.groundItems.size(); ++idx) {

                    GroundItem item;
                    if ((item = (GroundItem) GameData.groundItems.elementAt(idx)) != null && Actor.getPlayer().pickTarget.equals(item)) {

                        AutoBot.targetItem = item;
                        GameData.groundItems.removeElementAt(idx);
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

            if (lowerCmd.equals("abf") && Actor.getPlayer().status.code == 6) {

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
                    ThreadUtil.safeX = Actor.getPlayer().x;
                    ThreadUtil.safeY = Actor.getPlayer().y;
                } else {

                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "tránh quái" + StringTable.getEntry(13));
                }

                return;

            }

            if (lowerCmd.equals("sv")) {

                position = new MapPoint(Actor.getPlayer().x, Actor.getPlayer().y, MapState.mapId);
                MainScreen.showMessage("Đã lưu vị trí tránh quái tại tọa độ hiện tại: (" + Actor.getPlayer().x + ", " + Actor.getPlayer().y + ")");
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
                    new DailyQuestBot(true).start();
                } else {
                    PacketSender.getInstance().sendChat(StringTable.getEntry(0) + "auto nhiệm vụ hàng ngày" + StringTable.getEntry(13));
                    new DailyQuestBot(false).start();
                }
                return;
            }

            if (lowerCmd.equals("put")) {

                if (Actor.getPlayer().targetMonster != null) {

                    ChatSender.putItem(Actor.getPlayer().targetMonster.item.templateId, Actor.getPlayer().targetMonster.item.quantity);
                    return;
                }

            } else {

                if (lowerCmd.equals("rd")) {
                    openService(4);
                    return;
                }
                if (lowerCmd.equals("ta")) {
                    openService(9);
                    return;
                }
                if (lowerCmd.equals("ta2")) {
                    openService(8);
                    return;
                }
                if (lowerCmd.equals("dp")) {
                    openService(7);
                    return;
                }
                if (lowerCmd.equals("dp2")) {
                    openService(6);
                    return;
                }
                if (lowerCmd.equals("ld")) {
                    openService(12);
                    return;
                }
                if (lowerCmd.equals("ld2")) {
                    openService(11);
                    return;
                }
                if (lowerCmd.equals("tc")) {
                    openService(13);
                    return;
                }
                PacketSender.getInstance().sendChat(command);

            }

        }

    }

    private static void resetStats() {
        Actor.getPlayer().route.progress = 0;
        Actor.getPlayer().route.counter = 0;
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

    private static void openService(int service) {
        int type;

        if (AutoBot.isTownMap()) {
            switch (service) {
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
            while (l < GameData.npcs.size()) {
                Npc npc;
                if ((npc = (Npc) GameData.npcs.elementAt(l)) == null || npc.template == null || npc.template.type != type) {
                    ++l;
                    continue;
                }

                int dx = Math.abs(Actor.getPlayer().x - npc.x);
                int dy = Math.abs(Actor.getPlayer().y - npc.y);
                if (dx > 48 || dy > 48) {
                    TextUtil.moveTo(npc.x, npc.y);
                }

                Actor.getPlayer().targetNpc = npc;
                break;
            }
        }

        Waypoint.getInstance().openService(service);
    }

    public static void changeZone(int zone) {
        if (zone < 0 || zone > 29 || AutoBot.isTownMap()) {
            return;
        }

        for (int l = 0; l < GameData.npcs.size(); ++l) {
            Npc npc;
            if ((npc = (Npc) GameData.npcs.elementAt(l)) == null || npc.status == 15) {
                continue;
            }

            if (zone == Cleanup.zone) {
                return;
            }

            boolean wasKilling = false;
            boolean wasFighting = false;
            if (AutoBot.autoKill) {
                wasKilling = true;
                AutoBot.autoKill = false;
            }

            if (AutoBot.autoFight) {
                wasFighting = true;
                AutoBot.autoFight = false;
            }

            int dx = Math.abs(Actor.getPlayer().x - npc.x);
            int dy = Math.abs(Actor.getPlayer().y - npc.y);
            boolean timedOut = false;
            if (dx > 48 || dy > 48) {
                teleporting = true;
                int maxRetry = 0;
                int savedX = Actor.getPlayer().x;
                int savedY = Actor.getPlayer().y;
                TextUtil.moveTo(npc.x, npc.y);
                PacketSender.getInstance().changeZone(zone, -1);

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
                PacketSender.getInstance().changeZone(zone, -1);
            }

            if (wasKilling) {
                AutoBot.autoKill = true;
            }

            if (wasFighting) {
                AutoBot.autoFight = true;
            }

            return;
        }

    }

    private static void usePotion() {
        Actor playerObj = Actor.getPlayer();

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
            PacketSender.getInstance().changeZone(Cleanup.zone, -1);
            return;
        }

        String autoReplyKeyword = StringTable.getEntry(30);

        if (message.endsWith(autoReplyKeyword) && CommandHandler.autoReply) {
            String sender = message.substring(0, message.indexOf(autoReplyKeyword));
            PacketSender.getInstance().sendPrivateMessage(sender, StringTable.getEntry(31) + sender);
            PacketSender.getInstance().sendPrivateMessage(sender, StringTable.getEntry(32) + Actor.getPlayer().name);
            if (CommandHandler.autoSms != null) {
                for (int idx = 0; idx < CommandHandler.autoSms.length; ++idx) {
                    PacketSender.getInstance().sendPrivateMessage(sender, CommandHandler.autoSms[idx]);
                }
            } else {
                PacketSender.getInstance().sendPrivateMessage(sender, StringTable.getEntry(33));
                PacketSender.getInstance().sendPrivateMessage(sender, StringTable.getEntry(34));
            }
        }

    }

    private String readGuide() {
        try {
            InputStream stream = this.getClass()
                    .getResourceAsStream(String.valueOf(String.valueOf(new char[]{'/', 'x', '1', '/', 'H', 'u', 'o', 'n', 'g', 'D', 'a', 'n', '.', 't', 'x', 't'})));
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int b = stream.read(); b != -1; b = stream.read()) {
                data.write(b);
            }
            stream.close();
            return new String(data.toByteArray(), "UTF-8");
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
        fixFarRevive = false;
        autoReply = false;
        autoSkip = false;

        autoDaily = false;
        autoChat = false;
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
        fixFarRevive = false;
        autoReply = false;
        autoSkip = false;
        autoDaily = false;
        autoChat = false;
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
