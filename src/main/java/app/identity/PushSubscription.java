/*
 * Push subscription identity with a token, an opted-in flag, optIn and optOut switches, and add
 * and remove registration of SubscriptionObserver instances.
 */
package app.identity;

import org.jetbrains.annotations.NotNull;

public interface PushSubscription extends Identifiable {
    void addObserver(@NotNull SubscriptionObserver subscriptionObserver);

    @Override
    @NotNull
    String getId();

    boolean getOptedIn();

    @NotNull
    String getToken();

    void optIn();

    void optOut();

    void removeObserver(@NotNull SubscriptionObserver subscriptionObserver);
}
