/*
 * Names of Intent extras for an account and a from-notification flag.
 */
package tv.everest.codein.event;

public class IntentExtras {

    public static String EXTRA_ACCOUNT = "account";
    public static String EXTRA_FROM_NOTIFICATION = "from_notification";
}
