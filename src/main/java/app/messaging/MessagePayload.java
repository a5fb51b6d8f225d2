/*
 * Immutable record of one message's fields, each set once by the constructor and exposed as a
 * public final field. Message type, platform and event use the proto enums of this package, whose
 * getNumber supplies their wire values; the remaining fields are plain strings, a millisecond
 * timestamp and an int priority.
 */
package app.messaging;

public final class MessagePayload {

    public final long timestampMillis;

    public final String messageId;

    public final String collapseKey;

    public final MessageType messageType;

    public final PlatformType platformType;

    public final String title;

    public final String body;

    public final int priority;

    public final String category;

    public final EventType eventType;

    public final String topic;

    public final String data;

    /**
     * Assigns each argument to the field of the same name without checks, so null strings or enums
     * are stored as given and priority keeps any int value.
     */
    public MessagePayload(
            long timestampMillis,
            String messageId,
            String collapseKey,
            MessageType messageType,
            PlatformType platformType,
            String title,
            String body,
            int priority,
            String category,
            EventType eventType,
            String topic,
            String data) {
        this.timestampMillis = timestampMillis;
        this.messageId = messageId;
        this.collapseKey = collapseKey;
        this.messageType = messageType;
        this.platformType = platformType;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.category = category;
        this.eventType = eventType;
        this.topic = topic;
        this.data = data;
    }
}
