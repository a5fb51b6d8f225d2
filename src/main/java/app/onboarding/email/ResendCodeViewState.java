/*
 * View state holding whether resending a code is enabled, compared by that flag alone.
 */
package app.onboarding.email;

public final class ResendCodeViewState extends ViewState {

    public final boolean isEnabled;

    public ResendCodeViewState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResendCodeViewState)) {
            return false;
        }
        ResendCodeViewState resendCodeViewState = (ResendCodeViewState) other;
        return this.isEnabled == resendCodeViewState.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: Boolean.hashCode gives 1231 for true and 1237 for false, so
        // equal flags hash alike.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        return "ResendCodeViewState(isEnabled=" + this.isEnabled + ")";
    }
}
