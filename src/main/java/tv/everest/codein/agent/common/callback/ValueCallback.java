package tv.everest.codein.agent.common.callback;

/**
 * @Function: Define a generic callback
 */
public interface ValueCallback<R> {
    /**
     * Delivers an int code together with a value of type R.
     */
    void accept(int code, R value);
}
