package ph.com.bellano.doctor.ui.onboarding.address;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ph.com.bellano.doctor.R;

/**
 * The navigation action that leaves the onboarding address step for the next one.
 */
public class OnboardingAddressFragmentDirections {
  private OnboardingAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToOnboardingFinancialFragment() {
    return new ActionOnlyNavDirections(R.id.navigateToOnboardingFinancialFragment);
  }
}
