/*
 * Keeps one lazily created shared holder for a single int, which reads -1 until setValue is
 * called.
 */
package tv.everest.codein.util;

public class ValueHolder {
    public static ValueHolder instance;
    public int value = -1;

    private ValueHolder() {
    }

    public static ValueHolder getInstance() {
        if (instance == null) {
            instance = new ValueHolder();
        }
        return instance;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
