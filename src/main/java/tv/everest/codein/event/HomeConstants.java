/*
 * Integer codes for home actions and status, plus the key under which an action is passed.
 */
package tv.everest.codein.event;

public class HomeConstants {
    public static final int STATUS_NORMAL =2;
    public static final int ACTION_UNSET = -1;
    public static final String HOME_ACTION_KEY = "key_home_action";
    public static final int ACTION_FIRST = 0;
    public static final int ACTION_SECOND = 1;
}
