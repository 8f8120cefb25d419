/*
 * Local stand-in for the venue's systems: the check-in station, which writes today's check-in into a
 * visitor's device shadow (published here as the shadow's update/delta message), and the positioning
 * engine's relay, which publishes the visitor's tag position on product/position/<identity id>.
 * Publishes to MqttBroker over plain MQTT.
 * Usage: VenueTool checkin <identityId> [yyyyMMdd]  |  VenueTool position <identityId> <x> <y>
 */
package localserver;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;

public final class VenueTool {
    /** Today at the venue (Asia/Tokyo), as the check-in station writes it. */
    public static String today() {
        return LocalDate.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The visitor's BLE tag id: 12 hex digits. */
    public static String tagId(String identityId) {
        return String.format("%012x", identityId.hashCode() & 0xffffffffL);
    }

    public static void checkIn(String identityId, String checkInDate) throws Exception {
        String stamps = System.getProperty("venue.stamp.base", "http://127.0.0.1/");
        Map<String, Object> state = Map.of(
                "identityId", identityId,
                "checkInStampURLString", stamps + "stamp_checkin.png",
                "completedStampURLString", stamps + "stamp_completed.png",
                "quuppaTagID", tagId(identityId),
                "checkInDate", checkInDate);
        publish("$aws/things/" + identityId + "/shadow/update/delta",
                Map.of("version", 1, "timestamp", System.currentTimeMillis() / 1000, "state", state));
    }

    public static void position(String identityId, float x, float y) throws Exception {
        Map<String, Object> point = Map.of("x", x, "y", y, "z", 0.0);
        publish("product/position/" + identityId, Map.of(
                "id", tagId(identityId),
                "position", point,
                "positionAccuracy", 0.5,
                "positionTS", System.currentTimeMillis(),
                "smoothedPosition", point,
                "smoothedPositionAccuracy", 0.5));
    }

    private static void publish(String topic, Object message) throws Exception {
        MqttClient client = new MqttClient("tcp://" + System.getProperty("local.mqtt.address", "127.0.0.1") + ":" + MqttBroker.MQTT_PORT, "venue-" + UUID.randomUUID(), new MemoryPersistence());
        client.connect();
        client.publish(topic, LocalServers.JSON.toJson(message).getBytes(StandardCharsets.UTF_8), 1, false);
        client.disconnect();
        client.close();
    }

    public static void main(String[] args) throws Exception {
        if (args.length >= 2 && args[0].equals("checkin")) {
            checkIn(args[1], args.length > 2 ? args[2] : today());
        } else if (args.length == 4 && args[0].equals("position")) {
            position(args[1], Float.parseFloat(args[2]), Float.parseFloat(args[3]));
        } else {
            System.err.println("usage: VenueTool checkin <identityId> [yyyyMMdd] | position <identityId> <x> <y>");
        }
    }
}
