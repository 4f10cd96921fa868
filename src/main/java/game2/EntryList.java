package game2;

public final class EntryList {
    public int size;
    public Counter[] entries;
}
