// Stand-in for the game client: its list class.
package app.bot;

import java.util.Vector;

public class ObjectList extends Vector {
}
