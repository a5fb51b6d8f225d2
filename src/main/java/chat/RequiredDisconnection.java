package chat;

/**
 * Holds no state; INSTANCE is shared and toString returns the class name.
 */
public final class RequiredDisconnection extends NetworkState {

    /**
     * Instance RequiredDisconnection
     */
    public static final RequiredDisconnection INSTANCE = new RequiredDisconnection();

    /**
     * To string
     *
     * @return String value
     */
    @Override
    public String toString() {
        return "RequiredDisconnection";
    }
}
