package tv.everest.codein.event;

/**
 * An event posted on the EventBus: its type says what happened, the other fields carry the data.
 */
public class MessageInfo<T> {
    public int type;
    public int kind;
    public String id;
    public long timestamp;
    public T payload;
    public Object extra;
}
