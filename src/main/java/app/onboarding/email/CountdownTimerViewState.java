/*
 * View state carrying a countdown time value, with value-based equality so two states holding the
 * same time are equal and hash alike.
 */
package app.onboarding.email;

public final class CountdownTimerViewState extends ViewState {

    public final long time;

    public CountdownTimerViewState(long time) {
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountdownTimerViewState)) {
            return false;
        }
        CountdownTimerViewState countdownTimerViewState = (CountdownTimerViewState) other;
        return this.time == countdownTimerViewState.time;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal times give equal hashes, e.g. two states with time 30 both hash to
        // 30.
        return Long.hashCode(this.time);
    }

    @Override
    public final String toString() {
        return "CountdownTimerViewState(time=" + this.time + ")";
    }
}
