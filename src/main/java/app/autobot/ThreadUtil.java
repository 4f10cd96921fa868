package app.autobot;

public final class ThreadUtil {
  // game speed set by "td<N>"
  public static long delay;
  // the spot that "bv" saves and "i" goes back to
  public static int safeX;
  public static int safeY;
  // my position when the client last sent it
  public static int savedX;
  public static int savedY;
  
  public static void sleep(long time)
  {
    try
    {
      Thread.sleep(time);
    }
    catch (InterruptedException e)
    {
    }
  }
  
  public static long now()
  {
    return System.currentTimeMillis();
  }
}
