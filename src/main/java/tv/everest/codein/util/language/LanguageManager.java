/*
 * Saves the user's language choice as an int in a private SharedPreferences file and keeps the
 * current Locale only in memory. getInstance creates one shared instance lazily, using
 * double-checked locking on the volatile field. Only the context from the first call opens the
 * preferences; contexts passed later are ignored.
 */
package tv.everest.codein.util.language;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LanguageManager {
    private final String PREFS_NAME = "language_setting";
    private final String KEY_SELECT = "language_select";
    private final String KEY_SYSTEM = "system_language";
    private static volatile LanguageManager instance;
    private final SharedPreferences preferences;
    /**
     * Not persisted, so it is English again after every process start until setLocale is called.
     */
    private Locale currentLocale = Locale.ENGLISH;

    public LanguageManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // apply writes to disk asynchronously; a read straight afterwards still sees the new value
        // in memory.
        editor.apply();
    }

    public void saveSelectedLanguage(int type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_SELECT, type);
        editor.apply();
    }

    public int getSelectedLanguage() {
       // Returns 0 when nothing has been saved, which matches neither LanguageTypes value.
       return preferences.getInt(KEY_SELECT, 0);
    }

    public Locale getLocale(){
        return currentLocale;
    }

    public void setLocale(Locale locale){
        this.currentLocale = locale;
    }

    public static LanguageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager(context);
                }
            }
        }
        return instance;
    }
}
