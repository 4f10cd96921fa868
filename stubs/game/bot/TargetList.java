// Stand-in for the game client: its list class.
package game.bot;

import java.util.Vector;

public class TargetList extends Vector {
}
