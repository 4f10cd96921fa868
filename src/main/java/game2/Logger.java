package game2;

public final class Logger {
    public static void log(String text) {
        System.out.println(text);
    }
}
