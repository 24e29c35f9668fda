package tv.everest.codein.agent.common.callback;

/**
 * @Function: Define the callback for a handshake state
 */
public interface HandshakeCallback {
    /**
     * Called with the handshake state as a plain int code.
     */
    void onHandshake(int state);
}
