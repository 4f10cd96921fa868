/*
 * Mutable holder pairing a user and host string with an integer code.
 */
package app.autobot;

public final class AccountInfo
{
	public String user;
	public String host;
	public int code;
}
