/*
 * Works out the device's vendor ROM once and caches its name and version in static fields.
 * Detection reads system properties through the getprop command in a fixed order, then falls back
 * to the build display string and the manufacturer. Every is-check and both getters go through
 * checkRom. The first call runs detection, and later calls only compare against the cached name.
 */
package tv.everest.codein.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Rom厂商API工具类
 */
public class RomUtils {
    private static final String TAG = "Rom";
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    private static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    private static final String PROP_VIVO_VERSION = "ro.vivo.os.version";
    /**
     * Null until the first checkRom call; later calls read the cached value without
     * synchronization.
     */
    private static String romName;
    private static String romVersion;

    public static boolean isEmui() {
        return checkRom(ROM_EMUI);
    }

    public static boolean isMiui() {
        return checkRom(ROM_MIUI);
    }

    public static boolean isVivo() {
        return checkRom(ROM_VIVO);
    }

    public static boolean isOppo() {
        return checkRom(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return checkRom(ROM_FLYME);
    }

    public static boolean isQiku() {
        // "360" can only match through the manufacturer fallback, which stores the uppercased
        // manufacturer name.
        return checkRom(ROM_QIKU) || checkRom("360");
    }

    public static boolean isSmartisan() {
        return checkRom(ROM_SMARTISAN);
    }

    public static String getName() {
        if (romName == null) {
            // Called only to fill the cache; the boolean result is ignored.
            checkRom("");
        }
        return romName;
    }

    public static String getVersion() {
        if (romVersion == null) {
            checkRom("");
        }
        return romVersion;
    }

    /**
     * Exact, case-sensitive comparison against the uppercase constants.
     */
    public static boolean checkRom(String rom) {
        if (romName != null) {
            return romName.equals(rom);
        }

        // The first property with a non-empty value wins, and the assignment inside the condition
        // keeps that value as the version.
        if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_MIUI_VERSION))) {
            romName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_EMUI_VERSION))) {
            romName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_OPPO_VERSION))) {
            romName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty((PROP_VIVO_VERSION)))) {
            romName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(PROP_SMARTISAN_VERSION))) {
            romName = ROM_SMARTISAN;
        } else {
            // Flyme is found from the display string in any letter case, and that whole string
            // becomes the version.
            romVersion = Build.DISPLAY;
            if (romVersion.toUpperCase().contains(ROM_FLYME)) {
                romName = ROM_FLYME;
            } else {
                // With no known ROM, the version is "unknown" and the name is the uppercased
                // manufacturer.
                romVersion = "unknown";
                romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return romName.equals(rom);
    }

    /**
     * 获取系统属性
     * 如果失败或异常时返回 null
     */
    public static String getSystemProperty(String key) {
        BufferedReader reader = null;
        String value;

        try {
            // Runs the shell getprop command and keeps only the first output line; an unset
            // property reads as empty or null, and both count as empty for the callers.
            Process process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            reader.close();
            return value;
        } catch (IOException e) {
            // Only I/O failures turn into null; other exceptions reach the caller.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
