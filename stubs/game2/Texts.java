// Stand-in for the game client of slot g: its interface texts.
package game2;

public class Texts {
	public static String launchLabel = "Chơi";
	public static String backLabel = "Trở lại";
	public static String launchMessage = "Đang vào game...";
	public static String[] labels = {"Tên", "Cấp"};
}
