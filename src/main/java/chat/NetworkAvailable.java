package chat;

/**
 * Holds no state; INSTANCE is shared and toString returns the class name.
 */
public final class NetworkAvailable extends NetworkState {

    /**
     * Instance NetworkAvailable
     */
    public static final NetworkAvailable INSTANCE = new NetworkAvailable();

    /**
     * To string network available
     *
     * @return String value
     */
    @Override
    public String toString() {
        return "NetworkAvailable";
    }
}
