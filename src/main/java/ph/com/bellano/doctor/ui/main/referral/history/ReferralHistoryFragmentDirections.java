/*
 * Builds the one action from the referral history to a referral's details. Each call passes the
 * non-null referral id into a new directions object.
 */
package ph.com.bellano.doctor.ui.main.referral.history;

import androidx.annotation.NonNull;

/**
 * The actions that leave ReferralHistoryFragment, each as its NavDirections.
 */
public class ReferralHistoryFragmentDirections {
  private ReferralHistoryFragmentDirections() {
  }

  @NonNull
  public static ReferralHistoryFragmentDirections$NavigateToReferralDetailFragment navigateToReferralDetailFragment(@NonNull String referralId) {
    return new ReferralHistoryFragmentDirections$NavigateToReferralDetailFragment(referralId);
  }

}
