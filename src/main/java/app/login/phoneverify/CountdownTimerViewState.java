/*
 * Immutable view state holding one long time value. Two states are equal exactly when their times
 * match. hashCode and toString are built only from that value, so equal states hash alike.
 */
package app.login.phoneverify;

public final class CountdownTimerViewState extends BaseViewState {
    public final long time;

    public CountdownTimerViewState(long time) {
        this.time = time;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountdownTimerViewState)) {
            return false;
        }
        return this.time == ((CountdownTimerViewState) obj).time;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.time);
    }

    @Override // java.lang.Object
    public final String toString() {
        // A time of 30 prints as CountdownTimerViewState(time=30).
        return new StringBuilder("CountdownTimerViewState(time=").append(this.time).append(")").toString();
    }
}
