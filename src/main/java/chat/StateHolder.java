/*
 * An immutable holder for the one LoadingEvent2 state given at construction.
 */
package chat;

public final class StateHolder {
    /**
     * Holder State
     */
    public final LoadingEvent2 state;

    public StateHolder(LoadingEvent2 state) {
        this.state = state;
    }
}
