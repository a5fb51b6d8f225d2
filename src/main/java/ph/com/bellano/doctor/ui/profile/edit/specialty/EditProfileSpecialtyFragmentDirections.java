/*
 * Builds the specialty step's only outgoing action, to the address step, as argument-free
 * directions keyed by that action's id. The private constructor keeps the class a static holder.
 */
package ph.com.bellano.doctor.ui.profile.edit.specialty;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The specialty step's way on: the address step.
 */
public class EditProfileSpecialtyFragmentDirections {
    private EditProfileSpecialtyFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateToOnboardingAddressFragment() {
        return new ActionOnlyNavDirections(ph.com.bellano.doctor.R.id.navigateToOnboardingAddressFragment);
    }
}
