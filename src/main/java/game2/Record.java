package game2;

public final class Record {
    public byte kind;
    public byte level;
    public int value;
}
