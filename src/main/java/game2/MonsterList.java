/*
 * A Vector subtype that adds no fields or methods.
 */
package game2;

import java.util.Vector;

public final class MonsterList extends Vector {
}
