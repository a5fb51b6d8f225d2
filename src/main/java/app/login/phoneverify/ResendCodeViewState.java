/*
 * Immutable view state holding one flag, isEnabled. Two states are equal exactly when their flags
 * match. hashCode and toString come only from the flag.
 */
package app.login.phoneverify;

public final class ResendCodeViewState extends BaseViewState {
    public final boolean isEnabled;

    public ResendCodeViewState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendCodeViewState)) {
            return false;
        }
        return this.isEnabled == ((ResendCodeViewState) obj).isEnabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        // A true flag prints as ResendCodeViewState(isEnabled=true).
        return new StringBuilder("ResendCodeViewState(isEnabled=").append(this.isEnabled).append(")").toString();
    }
}
