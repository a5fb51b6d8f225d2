/*
 * Builds the address step's only outgoing action, to the financial step, as argument-free
 * directions keyed by that action's id. The private constructor keeps the class a static holder.
 */
package ph.com.bellano.doctor.ui.profile.edit.address;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The address step's way on: the financial step.
 */
public class EditProfileAddressFragmentDirections {
    private EditProfileAddressFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateToOnboardingFinancialFragment() {
        return new ActionOnlyNavDirections(ph.com.bellano.doctor.R.id.navigateToOnboardingFinancialFragment);
    }
}
