// Stand-in for the game client of slot h: its list class.
package app.autobot;

import java.util.Vector;

public class ObjectList extends Vector {
}
