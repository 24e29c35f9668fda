/*
 * Online state codes 0, 1 and 2, with a lookup from the number back to the constant.
 */
package tv.everest.codein.nim;

public enum OnlineStateCode {
    Online(0),
    Busy(1),
    Offline(2);
    private int value;                                                        // 取值

    OnlineStateCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any other number, such as 3 or -1, returns null, so callers must check the result.
     */
    public static OnlineStateCode getOnlineStateCode(int value) {
        switch (value) {
            case 0:
                return Online;
            case 1:
                return Busy;
            case 2:
                return Offline;
            default:
                return null;
        }
    }
}
