/*
 * Plain holder for an integer code with its title and description text.
 */
package game2;

public final class Info {
	public int code;
	public String title;
	public String description;

}
