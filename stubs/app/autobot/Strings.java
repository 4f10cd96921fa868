// Stand-in for the game client of slot h: its interface texts.
package app.autobot;

public class Strings {
	// the end of the server's chat line that the "Tự sát khi hết MP" option answers
	public static String triggerSuffix = " hết MP";
	public static String selectLabel = "Chơi";
	public static String backLabel = "Trở lại";
	public static String loadingText = "Đang vào game...";
	public static String[] slotLabels = {"Tên", "Cấp"};
}
