package chat;

/**
 * Holds no state; INSTANCE is shared and toString returns the class name.
 */
public final class Stop extends NetworkState {

    /**
     * Instance Stop
     */
    public static final Stop INSTANCE = new Stop();

    /**
     * To string
     *
     * @return String value
     */
    @Override
    public String toString() {
        return "Stop";
    }
}
