package ph.com.bellano.doctor.ui.onboarding.specialty;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ph.com.bellano.doctor.R;

/**
 * The navigation action that leaves the onboarding specialty step for the next one.
 */
public class OnboardingSpecialtyFragmentDirections {
  private OnboardingSpecialtyFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToOnboardingAddressFragment() {
    return new ActionOnlyNavDirections(R.id.navigateToOnboardingAddressFragment);
  }
}
