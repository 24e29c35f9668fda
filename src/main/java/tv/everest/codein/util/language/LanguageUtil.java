package tv.everest.codein.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: setting 1 is Chinese and 2 English. With nothing chosen, the system language
 * decides.
 */
public class LanguageUtil {

    public static int getLanguage(Context context) {
        int selected = LanguageManager.getInstance(context).getSelectedLanguage();
        if (selected == LanguageTypes.TYPE_FIRST || selected == LanguageTypes.TYPE_SECOND) {
            return selected;
        }
        return "zh".equals(Locale.getDefault().getLanguage()) ? LanguageTypes.TYPE_FIRST : LanguageTypes.TYPE_SECOND;
    }

    public static int getLanguageType(Context context) {
        return getLanguage(context);
    }

    public static void setLanguage(Context context, int type) {
        LanguageManager.getInstance(context).saveSelectedLanguage(type);
        // The app's own context (the strings read through AppUtils) takes the language at once too.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale(context));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Locale locale(Context context) {
        return getLanguage(context) == LanguageTypes.TYPE_FIRST ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }

    /**
     * A context whose resources use the app's language.
     */
    public static Context wrapContext(Context context) {
        Locale locale = locale(context);
        LanguageManager.getInstance(context).setLocale(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
