package tv.everest.codein.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * MQTT message body: {"uri": "/user/...", "data": {...}}; uri tells what data holds.
 */
public class BaseMqttBean<T> {
    private String uri;
    private T data;

    public static <T> BaseMqttBean<T> fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(BaseMqttBean.class, clazz).getType());
    }

    public String getUri() { return uri; }
    public T getData() { return data; }
}
