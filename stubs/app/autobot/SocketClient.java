// Stand-in for the game client of slot h: its connection to the game server.
package app.autobot;

public class SocketClient {
	private static final SocketClient client = new SocketClient();
	public String speedText = "";

	public static SocketClient getInstance() {
		return client;
	}

	public void disconnect() {
		host.Log.line("disconnect");
	}
}
