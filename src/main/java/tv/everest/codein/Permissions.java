/*
 * Holds custom permission names, each prefixed with the application id, for guarding receipt and
 * processing of push messages.
 */
package tv.everest.codein;

public final class Permissions {

    /**
     * Nested only for grouping; it holds constants and no state.
     */
    public static final class Permission {

        /**
         * 自定义推送信息接收权限。
         */
        public static final String RECEIVE_MSG_PERMISSION = "tv.everest.codein.permission.RECEIVE_MSG";
        /**
         * 自定义推送信息处理权限。
         */
        public static final String PROCESS_PUSH_MSG_PERMISSION = "tv.everest.codein.permission.PROCESS_PUSH_MSG";
        //小米
        public static final String MIPUSH_RECEIVE_PERMISSION = "tv.everest.codein.permission.MIPUSH_RECEIVE";
    }
}
