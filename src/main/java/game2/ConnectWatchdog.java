package game2;

// gives up a connection that is not open within ten seconds
public final class ConnectWatchdog implements Runnable {
    public final void run() {
        NetClient client = NetClient.getInstance();
        Delay.sleep(10000L);
        if (client.connecting) {
            NetClient.closing = true;
            client.disconnect();
            if (client.handler != null) {
                client.handler.onConnectionFail();
            }
        }
    }
}
