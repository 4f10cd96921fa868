/*
 * Starts the connection thread held by the shared NetClient instance.
 */
package game2;

public final class ConnectStarter {
    public static void start() {
        NetClient.getInstance().connectThread.start();
    }
}
