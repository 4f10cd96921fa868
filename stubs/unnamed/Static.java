// Stand-in for the cloner's runtime: each class of this slot registers its number here as it loads.
// The classes call their own cinitclone(), so registering is all this needs to do.
package unnamed;

public class Static {
	public static void regClass(int id) {
	}
}
