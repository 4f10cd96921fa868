/*
 * Connection callbacks: connected, failed, disconnected, and each incoming Packet.
 */
package game2;

public interface ConnectionListener {
    void onConnectOK();

    void onConnectionFail();

    void onDisconnected();

    void onMessage(Packet message);
}
