package app.autobot;

public final class Log {
  public static void add(String text)
  {
    System.out.println(text);
  }
}
