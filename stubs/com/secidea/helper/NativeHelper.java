// Stand-in for the protection helper (com.secidea.helper): registers nothing; nothing is native here.
package com.secidea.helper;

public class NativeHelper {
    public static void a(Class<?> cls, int index) {
    }
}
