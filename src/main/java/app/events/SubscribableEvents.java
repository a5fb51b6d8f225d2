/*
 * Redeclares the parent events interface's subscription methods and adds a start-time getter.
 */
package app.events;

public interface SubscribableEvents extends com.onesignal.common.events.i_2 {
    @Override
    boolean getHasSubscribers();

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);

    long getStartTime();
}
