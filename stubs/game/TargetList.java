// Stand-in for the game client: its list class.
package game;

import java.util.Vector;

public class TargetList extends Vector {
}
