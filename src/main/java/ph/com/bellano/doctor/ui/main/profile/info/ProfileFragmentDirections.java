/*
 * Static factories for the dashboard's two outgoing actions. Each passes the id of the leave or
 * referral to open into a new directions object.
 */
package ph.com.bellano.doctor.ui.main.profile.info;

import androidx.annotation.NonNull;

/**
 * The dashboard's ways on: a leave's details and a referral's details.
 */
public class ProfileFragmentDirections {
    private ProfileFragmentDirections() {
    }

    /**
     * leaveId carries no nullability annotation, so a null is handed straight to the constructor.
     */
    @NonNull
    public static ProfileFragmentDirections$NavigateToLeaveDetailFragment navigateToLeaveDetailFragment(String leaveId) {
        return new ProfileFragmentDirections$NavigateToLeaveDetailFragment(leaveId);
    }

    @NonNull
    public static ProfileFragmentDirections$NavigateToReferralDetailFragment navigateToReferralDetailFragment(String referralId) {
        return new ProfileFragmentDirections$NavigateToReferralDetailFragment(referralId);
    }
}
