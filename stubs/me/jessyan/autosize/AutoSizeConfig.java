// Stand-in for AndroidAutoSize (me.jessyan.autosize): no scaling; only the stop flag is kept.
package me.jessyan.autosize;

import android.app.Activity;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean stop;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void stop(Activity activity) {
        stop = true;
    }

    public void restart() {
        stop = false;
    }

    public boolean isStop() {
        return stop;
    }
}
