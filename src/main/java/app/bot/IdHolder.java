/*
 * Holds one short id, set by the constructor, visible within the package.
 */
package app.bot;

public class IdHolder
{

    short id;

    public IdHolder(short id1)
    {
        super();
        id = id1;
    }
}
