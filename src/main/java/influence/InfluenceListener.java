package influence;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for objects that listen to influence-related events.
 *
 * Implementers of this interface receive notifications about various
 * influence events such as notifications being received, in-app messages
 * being displayed or dismissed, and direct influences from notifications
 * or in-app messages.
 */
public interface InfluenceListener {

    /**
     * Called when a notification has been received.
     */
    void onNotificationReceived(@NotNull String notificationId);

    /**
     * Called when an in-app message has been displayed.
     */
    void onInAppMessageDisplayed(@NotNull String messageId);

    /**
     * Called when an in-app message has been dismissed.
     */
    void onInAppMessageDismissed();

    /**
     * Called when a direct influence is identified based on a notification.
     */
    void onDirectInfluenceFromNotification(@NotNull String notificationId);

    /**
     * Called when a direct influence is identified based on an in-app message.
     */
    void onDirectInfluenceFromIAM(@NotNull String iamId);

    /**
     * Returns the list of influences.
     */
    @NotNull
    List<Influence> getInfluences();
}
