package tv.everest.codein.event;

/**
 * Event of the older screens (phone login): type says what happened, data carries the value.
 */
public class MessageEvent {
    public int type;
    public Object data;
}
