/*
 * A value-style PatientDetailsViewState carrying an item count. Equality, hashing and text all
 * depend only on itemCount, so two states with the same count compare equal.
 */
package brametix;

public final class PatientDetailsHideLoadingViewState extends PatientDetailsViewState {
    public final int itemCount;

    public PatientDetailsHideLoadingViewState(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public final String toString() {
        return "PatientDetailsHideLoadingViewState(itemCount=" + this.itemCount + ')';
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so itemCount 3 hashes to 3 and prints as
        // PatientDetailsHideLoadingViewState(itemCount=3).
        return Integer.hashCode(this.itemCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PatientDetailsHideLoadingViewState)) {
            return false;
        } else {
            PatientDetailsHideLoadingViewState state = (PatientDetailsHideLoadingViewState)other;
            return this.itemCount == state.itemCount;
        }
    }
}
