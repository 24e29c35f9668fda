package tv.everest.codein.agent.common.callback;

/**
 * @Function: Define the callback for getting execution result
 */
public interface ResultCallback {
    /**
     * Receives the execution result as a plain int code.
     */
    void onResult(int result);
}
