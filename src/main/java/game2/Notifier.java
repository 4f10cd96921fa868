package game2;

import game2.main.GameClient;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class Notifier {
    // a flag that is on makes the matching ground objects pickup targets
    public static boolean ignoreBox;
    public static boolean ignoreBoss;
    public static boolean ignoreTower;
    public static boolean ignoreGate;
    public static boolean ignoreOrb;
    public static boolean ignoreStatue;
    public static boolean ignoreTotem;
    public static boolean ignoreSeal;
    public static boolean ignoreAltar;
    public static boolean ignoreRelic;
    public static boolean ignoreShrine;
    public static boolean ignoreIdol;
    public static boolean ignoreCrate;
    public static boolean ignoreCoin;
    public static boolean ignoreGem;
    public static boolean ignoreKey;
    public static boolean ignoreRune;
    public static boolean ignoreMine;
    public static boolean ignoreAll;
    // item templates that are picked up too
    public static Vector ignoreIds = new Vector();

    public static void deleteStore(String name) {
        try {
            // the slot's stores are opened under its letter
            RecordStore.deleteRecordStore("g" + name);
        } catch (Exception e) {
        }
    }

    // "put": the focused item's template joins the pickup list
    public static void show(int templateId, int quantity) {
        for (int i = 0; i < ignoreIds.size(); i++) {
            if (((SkillInfo) ignoreIds.elementAt(i)).id == templateId) {
                return;
            }
        }
        SkillInfo item = new SkillInfo();
        item.id = templateId;
        ignoreIds.addElement(item);
        GameClient.showMessage("Nhặt " + templateId + " (" + quantity + ")");
    }
}
