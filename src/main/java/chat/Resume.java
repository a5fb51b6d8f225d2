package chat;

/**
 * Holds no state; INSTANCE is shared and toString returns the class name.
 */
public final class Resume extends NetworkState {

    /**
     * Instance Resume
     */
    public static final Resume INSTANCE = new Resume();

    /**
     * To string
     *
     * @return String value
     */

    @Override
    public String toString() {
        return "Resume";
    }
}
