/*
 * Shows and cancels two status-bar notifications for an audio/video call: an ongoing-call prompt
 * and a missed-call alert, both opening AVChatActivity. bindAccount must run first, because it
 * looks up the peer's display name and obtains the NotificationManager; until then both show
 * methods do nothing. Each notification is built lazily once and cached on the instance. Every
 * shown notification is also recorded in a static SparseArray keyed by its id, which all instances
 * share.
 */
package tv.everest.codein.nim;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import tv.everest.codein.R;
import tv.everest.codein.event.IntentExtras;
import tv.everest.codein.ui.activity.AVChatActivity;

/**
 * 音视频会话通知栏
 */
public class AVChatNotifier {

  private Context context;
  private String account;
  private String displayName;
  /**
   * Null until bindAccount runs; both show methods check it before doing anything.
   */
  private NotificationManager notificationManager;
  /**
   * Cached after the first build, so text built from displayName at that moment stays even if
   * bindAccount later binds another account.
   */
  private Notification callNotification;
  private Notification noPickupNotification;

  /**
   * The ids are fixed, so each show replaces the earlier notification of its kind and each cancel
   * removes it.
   */
  private static final int CALL_NOTIFICATION_ID = 111;
  private static final int NO_PICKUP_NOTIFICATION_ID = 112;
  /**
   * Static, so it outlives any one notifier and holds what all instances currently show.
   */
  private static SparseArray<Notification> notifications = new SparseArray<>();

  public AVChatNotifier(Context context) {
    this.context = context;
  }

  public void bindAccount(String account) {
    this.account = account;

    // 获取显示名称
    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
    // If the SDK has no local info for the account, displayName keeps its previous value, which is
    // null on a fresh instance.
    if (userInfo != null) {
      displayName = userInfo.getName();
    }
    // 获取通知栏控制器
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Creates the notification channel on API 26+ before any notification is built against it.
    NotificationChannelHelper.createChannel(context);
  }

  private void buildCallNotification() {
    if (callNotification == null) {
      Intent intent = new Intent();
      intent.setClass(context, AVChatActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // A null displayName is formatted as the text "null".
      String contentStr = String.format(context.getString(R.string.avchat_notification), displayName);
      // FLAG_UPDATE_CURRENT makes an existing PendingIntent that matches this intent and request
      // code take this intent's extras.
      PendingIntent pendingIntent = PendingIntent.getActivity(context, CALL_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      callNotification = buildNotification(pendingIntent, context.getString(R.string.avchat_call), contentStr, contentStr, R.mipmap.ic_launcher,false, false);
    }
  }

  private void buildNoPickupNotification() {
    if (noPickupNotification == null) {
      Intent intent = new Intent(context, AVChatActivity.class);
      intent.putExtra(IntentExtras.EXTRA_ACCOUNT, account);
      intent.putExtra(IntentExtras.EXTRA_FROM_NOTIFICATION, true);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.setAction(Intent.ACTION_VIEW);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      PendingIntent pendingIntent = PendingIntent.getActivity(context, CALL_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      String title = context.getString(R.string.avchat_no_pickup_call);
      String content = displayName + ": 【网络通话】";
      // closeAble and isMiss are both true here, so the missed-call alert gets lights, vibration
      // and sound.
      noPickupNotification = buildNotification(pendingIntent, title, content, content, R.drawable.avchat_no_pickup,true, true);
    }
  }

  /**
   * Builds an auto-cancelling notification on the channel id from NotificationChannelHelper, which
   * is null on setups without channels. Lights are always on; isMiss adds vibration and closeAble
   * adds sound. For example, the call prompt passes false, false and gets only DEFAULT_LIGHTS.
   */
  private Notification buildNotification(PendingIntent pendingIntent, String title, String content, String ticker, int smallIcon, boolean closeAble, boolean isMiss) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannelHelper.getChannelId(context));
    builder.setContentTitle(title)
      .setContentText(content)
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .setTicker(ticker)
      .setSmallIcon(smallIcon);
    int defaults = Notification.DEFAULT_LIGHTS;
    if (isMiss) {
      defaults = defaults | Notification.DEFAULT_VIBRATE;
    }
    builder.setDefaults(closeAble ? (defaults | Notification.DEFAULT_SOUND) : defaults);
    return builder.build();
  }

  /**
   * 显示和隐藏 呼叫提示
   */
  public void showCallNotification(boolean isShow) {
    if (notificationManager != null) {
      if (isShow) {
        buildCallNotification();
        notificationManager.notify(CALL_NOTIFICATION_ID, callNotification);
        // Records the shown notification in the shared static registry; the hide branch removes it
        // again.
        getNotifications().put(CALL_NOTIFICATION_ID, callNotification);
      } else {
        notificationManager.cancel(CALL_NOTIFICATION_ID);
        getNotifications().remove(CALL_NOTIFICATION_ID);
      }
    }
  }

  /**
   * 漏接电话通知
   */
  public void showNoPickupNotification(boolean isShow) {
    if (notificationManager != null) {
      if (isShow) {
        buildNoPickupNotification();
        notificationManager.notify(NO_PICKUP_NOTIFICATION_ID, noPickupNotification);
        getNotifications().put(NO_PICKUP_NOTIFICATION_ID, noPickupNotification);
      } else {
        notificationManager.cancel(NO_PICKUP_NOTIFICATION_ID);
        getNotifications().remove(NO_PICKUP_NOTIFICATION_ID);
      }
    }
  }

  /**
   * Returns the live static registry, not a copy.
   */
  public static SparseArray<Notification> getNotifications() {
    return notifications;
  }

}
