/*
 * Static factories for the legacy dashboard's two outgoing actions, to a leave's details and to a
 * referral's details. Each wraps the id to open in a new directions object per call.
 */
package ph.com.bellano.doctor.ui.main.profile.info;

import androidx.annotation.NonNull;

/**
 * The legacy dashboard's ways on: a leave's details and a referral's details.
 */
public class ProfileLegacyFragmentDirections {
    private ProfileLegacyFragmentDirections() {
    }

    @NonNull
    public static ProfileLegacyFragmentDirections$NavigateToLeaveDetailFragment navigateToLeaveDetailFragment(String leaveId) {
        return new ProfileLegacyFragmentDirections$NavigateToLeaveDetailFragment(leaveId);
    }

    /**
     * referralId carries no nullability annotation, so a null is passed on as given.
     */
    @NonNull
    public static ProfileLegacyFragmentDirections$NavigateToReferralDetailFragment navigateToReferralDetailFragment(String referralId) {
        return new ProfileLegacyFragmentDirections$NavigateToReferralDetailFragment(referralId);
    }
}
