package app.autobot;

import java.util.Vector;

public final class PickFilter {
  // a flag that is on makes the matching ground items pickup targets
  public static boolean ignoreModel493;
  public static boolean ignoreModel27;
  public static boolean ignoreModel959;
  public static boolean ignoreModel213;
  public static boolean ignoreModel214;
  public static boolean ignoreModel215;
  public static boolean ignoreModel961;
  public static boolean ignoreModel958;
  public static boolean ignoreModel216;
  public static boolean ignoreModel217;
  public static boolean ignoreModel218;
  public static boolean ignoreModel960;
  public static boolean ignoreModel188;
  public static boolean ignoreModel189;
  public static boolean ignoreModel190;
  public static boolean ignoreModel191;
  public static boolean ignoreModel192;
  public static boolean ignoreModel155to179;
  public static boolean ignoreAll;
  // item templates that are picked up too
  public static Vector skipList = new Vector();
}
