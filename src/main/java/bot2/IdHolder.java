package bot2;

public class IdHolder
{
	short id;
	
    public IdHolder(short id)
    {
        this.id = id;
    }
}
