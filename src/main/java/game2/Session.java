package game2;

/**
 * Connection operations: state query, listener, connect to a URL, send, disconnect.
 */
public interface Session {
    boolean isConnected();

    void setHandler(ConnectionListener handler);

    void connect(String url);

    void send(Packet packet);

    void disconnect();
}
