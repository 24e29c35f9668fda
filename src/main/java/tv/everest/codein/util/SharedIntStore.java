package tv.everest.codein.util;

/**
 * One int held for the life of the process. It reads -1 until the splash screen sets it, so a
 * screen restored after the process died can tell that the app did not start normally.
 */
public class SharedIntStore {
    private static final SharedIntStore INSTANCE = new SharedIntStore();
    private int value = -1;

    public static SharedIntStore getInstance() {
        return INSTANCE;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
