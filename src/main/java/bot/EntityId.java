package bot;

/**
 * Holds a short id, set only by the constructor and visible within the package.
 */
public class EntityId {
	
	public EntityId(short i){
		super();
		id = i;
	}
	
	short id;
}
