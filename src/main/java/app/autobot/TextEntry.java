/*
 * Plain holder for a text, a title and an integer code.
 */
package app.autobot;

public final class TextEntry {
	public String text;
	public String title;
	public int code;
}
