// Stand-in for the game client: its list class.
package unnamed;

import java.util.Vector;

public class ObjectVector extends Vector {
}
