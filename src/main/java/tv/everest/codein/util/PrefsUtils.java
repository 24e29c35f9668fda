/*
 * Stores app settings in one SharedPreferences file named after the package. It is fetched lazily
 * through the application context. Scalar values are turned into strings, encrypted by
 * CipherUtils, and saved. They are read back through getString, which decrypts, and each typed
 * getter parses the result or returns its default when it is empty. Objects are serialized,
 * Base64-encoded and then encrypted the same way. Byte arrays are stored as plain Base64, so
 * getBytes and getString must not share a key.
 */
package tv.everest.codein.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * SharePreferences 存取操作 Util
 */

public class PrefsUtils {

    private static SharedPreferences prefs;

    /**
     * Synchronized so concurrent first calls create only one SharedPreferences reference.
     */
    public static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            Context context = AppUtils.getContext();
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * 移除指定键值对
     *
     * @param key 键名
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(key);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 存素数据
     *
     * @param key   键名
     * @param value 键值
     */
    public static void putSecureString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Null or empty values skip encryption because getString hands back empty strings
        // unchanged; a null value removes the key.
        if (TextUtils.isEmpty(value)) {
            editor.putString(key, value);
            editor.apply();
            return;
        }
        try {
            // Uses the platform default charset for the bytes to encrypt.
            byte[] bytes = value.getBytes();
            value = CipherUtils.desEncryptBase64(bytes);
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取素数据
     *
     * @param key 键名
     * @return 键值
     */
    public static String getString(String key) {
        SharedPreferences prefs = getPrefs();
        // A missing key and a failed decryption both end up as "", so callers cannot tell them
        // apart.
        String secure = prefs.getString(key, "");
        if (TextUtils.isEmpty(secure)) {
            return secure;
        }
        String value = "";
        try {
            value = CipherUtils.desDecryptBase64(secure);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 存入长整数值
     *
     * @param key   键名
     * @param value 键值
     */
    public static void putLong(String key, long value) {
        putSecureString(key, Long.toString(value));
    }

    /**
     * 取得长整数值
     *
     * @param key 键名
     * @return 键值
     */
    public static long getLong(String key) {
        // Reads and decrypts twice. A missing key gives 0, and a stored "42" gives 42. A
        // non-numeric string throws NumberFormatException.
        return TextUtils.equals(getString(key), "") ? 0 : Long.parseLong(getString(key));
    }

    /**
     * 存入布尔值
     *
     * @param key   键名
     * @param value 键值
     */
    public static void putBoolean(String key, Boolean value) {
        putSecureString(key, Boolean.toString(value));
    }

    /**
     * 取得布尔值
     *
     * @param key 键名
     * @return 键值
     */
    public static boolean getBoolean(String key) {
        // parseBoolean yields true only for "true" in any letter case; anything else is false.
        return TextUtils.equals(getString(key), "") ? false : Boolean.parseBoolean(getString(key));
    }

    /**
     * 存入浮点值
     *
     * @param key   键名
     * @param value 键值
     */
    public static void putFloat(String key, float value) {
        putSecureString(key, Float.toString(value));
    }

    /**
     * 取得浮点值
     *
     * @param key 键名
     * @return 键值
     */
    public static float getFloat(String key) {
        return TextUtils.equals(getString(key), "") ? 0 : Float.parseFloat(getString(key));
    }

    /**
     * 存入整数值
     *
     * @param key   键名
     * @param value 键值
     */
    public static void putInt(String key, int value) {
        putSecureString(key, Integer.toString(value));
    }

    /**
     * 取得整数值
     *
     * @param key 键名
     * @return 键值
     */
    public static int getInt(String key) {
        return TextUtils.equals(getString(key), "") ? 0 : Integer.parseInt(getString(key));
    }

    /**
     * Same as getInt but defaults to 10 when the key is missing or cannot be decrypted.
     */
    public static int getIntWithDefault10(String key) {
        return TextUtils.equals(getString(key), "") ? 10 : Integer.parseInt(getString(key));
    }

    /**
     * Same as getInt but defaults to 2 when the key is missing or cannot be decrypted.
     */
    public static int getIntWithDefault2(String key) {
        return TextUtils.equals(getString(key), "") ? 2 : Integer.parseInt(getString(key));
    }

    /**
     * 将字节数组保存到prefs
     */
    public static void putBytes(String key, byte[] bytes) {
        if (bytes == null) {
            // Putting a null string removes the key, so getBytes then returns the caller's
            // default.
            getPrefs().edit().putString(key, null).apply();
        } else {
            // DEFAULT Base64 adds line breaks, which the DEFAULT decode in getBytes accepts.
            getPrefs().edit().putString(key, Base64.encodeToString(bytes, Base64.DEFAULT)).apply();
        }
    }

    /**
     * 获取字节数组
     */
    public static byte[] getBytes(String key, byte[] defValue) {
        byte[] result = defValue;
        String str = getPrefs().getString(key, null);
        if (str != null) {
            result = Base64.decode(str, Base64.DEFAULT);
        }
        return result;
    }

    /**
     * The object must be Serializable; otherwise writeObject throws an IOException that is printed
     * and nothing is stored.
     */
    public static <T> void putObject(T object, String key) {
        ObjectOutputStream objOut = null;
        ByteArrayOutputStream byteOut = null;
        try {
            byteOut = new ByteArrayOutputStream();
            objOut = new ObjectOutputStream(byteOut);
            // 将对象放到OutputStream中
            // 将对象转换成byte数组，并将其进行base64编码
            objOut.writeObject(object);
            String objectVal = Base64.encodeToString(byteOut.toByteArray(), Base64.DEFAULT);
            PrefsUtils.putSecureString(key, objectVal);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteOut != null) byteOut.close();
                if (objOut != null) objOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses putObject: decrypt, Base64-decode, then deserialize. The cast is unchecked, so a
     * wrong T only fails where the caller assigns the result.
     */
    public static <T> T getObject(String key) {
        ObjectInputStream ois = null;
        ByteArrayInputStream bais = null;
        T t = null;
        try {
            String base64String = PrefsUtils.getString(key);
            if (TextUtils.isEmpty(base64String)) return null;
            byte[] base64 = Base64.decode(base64String, Base64.DEFAULT);
            bais = new ByteArrayInputStream(base64);
            ois = new ObjectInputStream(bais);
            t = (T) ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null) bais.close();
                if (ois != null) ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return t;
    }
}
