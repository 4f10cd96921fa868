// Stand-in for the game client of slot g: the end of the server's chat line that the "Tự sát khi hết MP"
// option answers.
package game2;

public class GameStrings {
	public static String zoneSuffix = " hết MP";
}
