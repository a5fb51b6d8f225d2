/*
 * A stateless connection event, shared through its single INSTANCE.
 */
package chat;

public final class ConnectedEvent implements ConnectionEvent {

    /**
     * Instance ConnectedEvent
     */
    public static final ConnectedEvent INSTANCE = new ConnectedEvent();
}
