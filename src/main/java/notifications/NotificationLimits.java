/*
 * Singleton that exposes a fixed notification limit through one getter.
 */
package notifications;

import org.jetbrains.annotations.NotNull;

public final class NotificationLimits {

    @NotNull public static final NotificationLimits INSTANCE = new NotificationLimits();
    /**
     * 50 - 1 is a compile-time constant, so the getter always returns 49.
     */
    private static final int maxNumberOfNotifications = 50 - 1;

    private NotificationLimits() {}

    public final int getMaxNumberOfNotifications() {
        return maxNumberOfNotifications;
    }
}
