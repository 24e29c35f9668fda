package tv.everest.codein.service;

import tv.everest.codein.R;
import org.eclipse.paho.client.mqttv3.MqttException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dgrlucky.log.c_2;
import com.google.gson.Gson;
import com.secidea.helper.NativeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.BaseMqttBean;
import tv.everest.codein.model.bean.MqttLBSBean;
import tv.everest.codein.model.bean.ThinkStatusBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DeviceUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PrefsUtils;

public class MQTTService extends Service {

    private static final String TAG = "MqttUtils";

    static MqttAndroidClient client;  //客户端

    private static final int KEEP_ALIVE_SECONDS = 60;

    private static final int CONNECTION_TIMEOUT_SECONDS = 80;

    private String clientId;
    private String url;
    private static int qos = 1;

    private static List<String> subscribedTopics;

    static {
        NativeHelper.a(MQTTService.class, 3);
        subscribedTopics = new ArrayList<>();
    }

    private MqttConnectOptions buildConnectOptions() {

        final MqttConnectOptions connOpts = new MqttConnectOptions();

        connOpts.setKeepAliveInterval(KEEP_ALIVE_SECONDS);
        connOpts.setConnectionTimeout(CONNECTION_TIMEOUT_SECONDS);

        connOpts.setCleanSession(true);

        // 自动连接
        connOpts.setAutomaticReconnect(true);

        final long uid = PrefsUtils.getLong("key_uid");
        final String token = PrefsUtils.getString("key_token");

        connOpts.setUserName(String.valueOf(uid));
        connOpts.setPassword(token == null ? "".toCharArray() : token.toCharArray());

        return connOpts;
    }

    public static void launch(Context context) {
        launchWithIntent(context, null);
    }

    private void initClient(Context context) {
        url = System.getProperty("codein.mqtt.url", AppUtils.getString(R.string.mqtt_url));

        if (!TextUtils.isEmpty(String.valueOf(PrefsUtils.getLong("key_uid")))) {
            clientId = "app_" + PrefsUtils.getLong("key_uid");
        } else {
            clientId = "app_" + DeviceUtils.getDeviceId(context);
        }
        Log.i(TAG, "测试设备Id  initClient: ----" + clientId);


        if (client == null) {//寄宿目录
            String filedDir = AppUtils.getContext().getFilesDir().getAbsolutePath() + File.separator + "mqttdirs";
            final MqttDefaultFilePersistence persistence = new MqttDefaultFilePersistence(filedDir);
            client = new MqttAndroidClient(context, url, clientId, persistence);
        }
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean isReconnect, String serverURI) {
                postConnectionState(1);
                LogUtil.i(TAG, "connectComplete() isReconnect : " + isReconnect);
                for (int i = 0; i < subscribedTopics.size(); i++) {
                    unsubscribeTopic(subscribedTopics.get(i));
                }
                for (int i = 0; i < subscribedTopics.size(); i++) {
                    subscribeTopic(subscribedTopics.get(i));
                }
            }

            @Override
            public void connectionLost(Throwable throwable) {
                LogUtil.i(TAG, "connectionLost()-11--" + MQTTService.isConnecting());
                AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TAG, "connectionLost()-22--" + MQTTService.isConnecting());
                        if (MQTTService.isConnecting()) {
                            return;
                        }
                        postConnectionState(-1);
                    }
                }, 80000);

            }

            @Override
            public void messageArrived(final String topic, final MqttMessage mqttMessage) throws Exception {
                final byte[] p = mqttMessage.getPayload();
                LogUtil.i("sasa", "p[kdjsadskd----" + topic);
                byte[] msg = Base64.decode(p, Base64.NO_WRAP);
                final BaseMqttBean base = new Gson().fromJson(new String(msg), BaseMqttBean.class);
                c_2.json(new String(msg));
                if (TextUtils.equals("/user/pushkit/lbs", base.getUri())) {
                    LocationManager2.getInstance(AppUtils.getContext()).setOnceLocation(true);
                } else if (TextUtils.equals("/user/board/lbs", base.getUri())) {
                    final BaseMqttBean<MqttLBSBean> bean = BaseMqttBean.fromJson(new String(msg), MqttLBSBean.class);
                    final MessageInfo<MqttLBSBean> booleanMessageInfo = new MessageInfo<>();
                    booleanMessageInfo.type = 9077;
                    booleanMessageInfo.payload = bean.getData();
                    booleanMessageInfo.timestamp = Long.valueOf(topic.substring(topic.lastIndexOf("/") + 1, topic.length()));
                    org.greenrobot.eventbus.EventBus.getDefault().post(booleanMessageInfo);

                } else if (TextUtils.equals("/user/todo/status", base.getUri())) {

                    final BaseMqttBean<ThinkStatusBean> thinkStatusBean = BaseMqttBean.fromJson(new String(msg), ThinkStatusBean.class);

                    if (topic.contains("/circle/room/")) {
                        final MessageInfo<ThinkStatusBean> thinkInfo = new MessageInfo<>();
                        thinkInfo.type = 9103;
                        thinkInfo.payload = thinkStatusBean.getData();
                        thinkInfo.timestamp = Long.valueOf(topic.substring(topic.lastIndexOf("/") + 1, topic.length()));
                        org.greenrobot.eventbus.EventBus.getDefault().post(thinkInfo);
                    } else {
                        final MessageInfo<ThinkStatusBean> messageInfo = new MessageInfo<>();
                        messageInfo.type = 9084;
                        messageInfo.payload = thinkStatusBean.getData();
                        messageInfo.timestamp = Long.valueOf(topic.substring(topic.lastIndexOf("/") + 1, topic.length()));
                        org.greenrobot.eventbus.EventBus.getDefault().post(messageInfo);
                    }

                }
            }


            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                LogUtil.i(TAG, "deliveryComplete()");
            }
        });
    }

    public static void launchWithIntent(Context context, Intent args) {
        if (PrefsUtils.getLong("key_uid") == 0 || TextUtils.isEmpty(PrefsUtils.getString("key_token"))) {
            return;
        }
        final Intent intent = new Intent(context, MQTTService.class);
        if (args != null) {
            intent.putExtras(args);
        }
        context.startService(intent);
    }

    public static boolean isConnecting() {
        return client != null && client.isConnected();
    }

    private void doConnect() throws MqttException {
        client.connect(buildConnectOptions(), null, new ConnectActionListener(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void subscribeTopic(final String topic) {
        if (!subscribedTopics.contains(topic)) {
            subscribedTopics.add(topic);
        }

        try {
            if (client == null) {
                return;
            }
            client.subscribe(new String[]{topic}, new int[]{qos}, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    LogUtil.i(TAG, "订阅频道成功 success : ---" + topic);
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    LogUtil.i(TAG, "订阅频道失败 onFailure---" + topic);
                }
            });
        } catch (Exception e) {
            LogUtil.i(TAG, "订阅频道subscribeCodinMessageChannel error---" + topic + "  " + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connect(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    public static void unsubscribeTopic(String topic) {
        try {
            if (client == null) {
                return;
            }
            client.unsubscribe(new String[]{topic}, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    LogUtil.i(TAG, "反注册通道success" + topic);
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    LogUtil.i(TAG, "反注册通道失败");
                }
            });
        } catch (Exception e) {
            LogUtil.i(TAG, "订阅频道subscribeCodinMessageChannel error---" + topic + "  " + e.getMessage());
        }
    }

    public static void removeTopic(String topic, boolean removeList) {
        if (removeList) {
            subscribedTopics.remove(topic);
        }

        try {
            if (client == null) {
                return;
            }
            client.unsubscribe(new String[]{topic}, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    LogUtil.i(TAG, "反注册通道success" + topic);
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    LogUtil.i(TAG, "反注册通道失败");
                }
            });
        } catch (Exception e) {
            LogUtil.i(TAG, "订阅频道subscribeCodinMessageChannel error---" + topic + "  " + e.getMessage());
        }
    }

    public static void disconnect() {
        if (client == null) {
            return;
        }
        try {
            client.disconnect();
        } catch (Exception e) {
            LogUtil.i(TAG, "mqtt disconnect error");
        }
        try {
            client.unregisterResources();
            client.close();
        } catch (Exception e) {
            LogUtil.i(TAG, "mqtt close error");
        }
        client = null;
    }

    public synchronized void connect(Context context) {
        if (isConnecting()) {
            return;
        }
        // The user's own events: friends' status changes and requests for a fresh position.
        subscribeTopic("/user/event/" + PrefsUtils.getLong("key_uid"));
        try {
            initClient(context);
            doConnect();
        } catch (Exception e) {
            LogUtil.i(TAG, "mqtt connect error");
        }
    }


    public void publish(byte[] message, String mqttTopic) {
        if (message == null || message.length == 0 || TextUtils.isEmpty(mqttTopic)) {
            return;
        }
        if (client == null || !isConnecting()) {
            return;
        }

        try {
            client.publish(mqttTopic, message, qos, false, null, null);
        } catch (Exception e) {
        }

    }

    public void postConnectionState(int state) {
        final MessageInfo<Integer> messageInfo = new MessageInfo<>();
        messageInfo.type = 9114;
        messageInfo.payload = state;
        org.greenrobot.eventbus.EventBus.getDefault().post(messageInfo);
    }
}
