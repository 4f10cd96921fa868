package game2;

public final class Cursor {
    public int index;
    public Monster item;
    public Player target;
    public EntryList template;
    public boolean active;

    public final int getValue() {
        return this.template.entries[this.index].step;
    }
}
