package tv.everest.codein.service;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

import tv.everest.codein.util.LogUtil;

class ConnectActionListener implements IMqttActionListener {

    final MQTTService service;

    ConnectActionListener(MQTTService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        LogUtil.i("MqttUtils", "mqtt connect onSuccess");

        // 设置缓冲区
        DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
        disconnectedBufferOptions.setBufferEnabled(true);
        // 缓冲消息个数
        disconnectedBufferOptions.setBufferSize(100);
        //不存本地
        disconnectedBufferOptions.setPersistBuffer(false);
        //缓冲满时不删除最旧的消息
        disconnectedBufferOptions.setDeleteOldestMessages(false);
        if (MQTTService.client != null) {
            MQTTService.client.setBufferOpts(disconnectedBufferOptions);
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        LogUtil.i("MqttUtils", "mqtt connect onFailure");
        service.postConnectionState(-1);
    }
}
