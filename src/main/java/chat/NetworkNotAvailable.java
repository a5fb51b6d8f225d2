package chat;

/**
 * Holds no state; INSTANCE is shared and toString gives the class name.
 */
public final class NetworkNotAvailable extends NetworkState {

    /**
     * Instance NetworkNotAvailable
     */
    public static final NetworkNotAvailable INSTANCE = new NetworkNotAvailable();

    /**
     * To string network is not available value
     *
     * @return String value
     */
    @Override
    public String toString() {
        return "NetworkNotAvailable";
    }
}
