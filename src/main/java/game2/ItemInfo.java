package game2;

public final class ItemInfo {
    public int id;
    public String name;
    public String description;
}
