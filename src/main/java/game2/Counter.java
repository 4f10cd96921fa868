package game2;

public final class Counter {
    public int count;
    public int limit;
    public int step;
}
