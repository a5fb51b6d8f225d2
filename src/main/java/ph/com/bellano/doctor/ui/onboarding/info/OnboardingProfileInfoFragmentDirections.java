package ph.com.bellano.doctor.ui.onboarding.info;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ph.com.bellano.doctor.R;

/**
 * The navigation action that leaves the onboarding profile step for the next one.
 */
public class OnboardingProfileInfoFragmentDirections {
  private OnboardingProfileInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToOnboardingSpecialtyFragment() {
    return new ActionOnlyNavDirections(R.id.navigateToOnboardingSpecialtyFragment);
  }
}
