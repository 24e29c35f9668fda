package tv.everest.codein.model.bean;

/**
 * Envelope of every API answer: {"code": 0, "err": "...", "data": {...}}. Code 0 is success.
 */
public class HttpResult<T> {
    private int code;
    private String err;
    private T data;

    public int getCode() { return code; }
    public String getErr() { return err; }
    public T getData() { return data; }
}
