// Stand-in for the game client: its list class.
package bot2;

import java.util.Vector;

public class TargetList extends Vector {
}
