/*
 * Runtime exception carrying the server's error code and message, both kept as given and readable
 * through the getters.
 */
package tv.everest.codein.model;

/**
 * A non-zero HttpResult code with the server's message.
 */
public class ResultException extends RuntimeException {
    private final int errCode;
    private final String errMsg;

    public ResultException(String errMsg, int errCode) {
        // The message also goes to the superclass, so getMessage returns the same text as
        // getErrMsg.
        super(errMsg);
        this.errMsg = errMsg;
        this.errCode = errCode;
    }

    public int getErrCode() { return errCode; }
    public String getErrMsg() { return errMsg; }
}
