/*
 * An immutable wrapper for the one LoadingEvent2 state given at construction.
 */
package chat;

public final class StateWrapper {
    /**
     * State Holder
     */
    public final LoadingEvent2 state;

    public StateWrapper(LoadingEvent2 state) {
        this.state = state;
    }
}
