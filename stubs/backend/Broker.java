// Stand-in for the app's MQTT server: the served moquette broker, embedded on loopback (a free
// port). It lets in a user whose name and password are a uid and that user's current token, and
// the backend publishes to it what the app subscribes to: base64 of {"uri": ..., "data": ...}.
package backend;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Properties;

public class Broker {
    private final Server server = new Server();

    Broker(final Store store) throws IOException {
        Properties p = new Properties();
        p.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        p.setProperty(BrokerConstants.PORT_PROPERTY_NAME, "0");
        p.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        p.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        p.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "false");
        server.startServer(new MemoryConfig(p), Collections.emptyList(), null, (clientId, user, password) -> {
            synchronized (store) {
                Store.User u = password == null ? null : store.byToken.get(new String(password, StandardCharsets.UTF_8));
                return u != null && String.valueOf(u.uid).equals(user);
            }
        }, null);
    }

    public String url() {
        return "tcp://127.0.0.1:" + server.getPort();
    }

    void stop() {
        server.stopServer();
    }

    /** Publishes one message as the app reads it, at least once. */
    void publish(String topic, String uri, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("uri", uri);
        o.add("data", BackendServer.GSON.toJsonTree(data));
        byte[] payload = Base64.getEncoder().encode(BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.wrappedBuffer(payload)).build(), "backend");
    }
}
