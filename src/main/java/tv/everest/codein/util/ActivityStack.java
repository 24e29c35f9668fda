package tv.everest.codein.util;

/**
 * The older screens' name for the activity stack: it finishes through ActivityStackManager, which
 * tracks every activity.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void finishActivity(Class<?> cls) {
        ActivityStackManager.getInstance().finishActivityByClass(cls);
    }
}
