// Stand-in for the game client of slot g: the end of the server's "zone is full" chat line.
package game2;

public class GameStrings {
	public static String zoneSuffix = " đã đầy.";
}
