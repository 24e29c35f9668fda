package tv.everest.codein.map;

import android.content.Context;

import tv.everest.codein.service.MQTTService;

public class MqttManager {
    private static MqttManager instance;

    private final Context mContext;


    private MqttManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * The first caller's application context is kept; later arguments are ignored.
     */
    public static MqttManager getInstance(Context context) {
        if (instance == null) {
            instance = new MqttManager(context);
        }
        return instance;
    }

    public void connect() {
        // Launches with the application context.
        MQTTService.launch(mContext.getApplicationContext());
    }
}
