package tv.everest.codein.agent.common.callback;

/**
 * @Function: Define a simple callback
 */
public interface SimpleResultCallback extends ResultCallback {
}
