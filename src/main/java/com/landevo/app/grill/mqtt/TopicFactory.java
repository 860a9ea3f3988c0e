/*
 * Builds MQTT topic names; getFoundationTopic places the production prefix before the thing id, so
 * "abc" gives "prod/thing/update/abc".
 */
package com.landevo.app.grill.mqtt;

public class TopicFactory {

    private static final String TOPIC_PRODUCTION = "prod";
    private static final String TOPIC_DEV = "dev";
    private static final String TOPIC_STAGING = "stg";

    public static String getFoundationTopic(String thingId) {
        return String.format("%s/thing/update/%s", TOPIC_PRODUCTION, thingId);
    }
}
