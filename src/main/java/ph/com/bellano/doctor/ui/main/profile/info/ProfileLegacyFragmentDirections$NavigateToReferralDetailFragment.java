/*
 * Describes the navigateToReferralDetailFragment action from ProfileLegacyFragment with one
 * required string argument, referralId, for a NavController to use through getActionId and
 * getArguments. The action resource id matches the ProfileFragment variant. The id sits in one map
 * that the constructor fills, getArguments turns it into a Bundle, and equals, hashCode and
 * toString read it along with the action id.
 */
package ph.com.bellano.doctor.ui.main.profile.info;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ProfileLegacyFragmentDirections$NavigateToReferralDetailFragment implements NavDirections {

    /**
     * Populated by the constructor, yet public and mutable, so its "referralId" entry can later
     * disappear or become null.
     */
    public final HashMap<String, Object> arguments = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    public ProfileLegacyFragmentDirections$NavigateToReferralDetailFragment(String referralId) {
        // Refuses null so a freshly made instance always has a usable referralId.
        if (referralId == null) {
            throw new IllegalArgumentException("Argument \"referralId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("referralId", referralId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // When the entry was removed, the Bundle comes back empty rather than holding null.
        if (arguments.containsKey("referralId")) {
            String referralId = (String) arguments.get("referralId");
            bundle.putString("referralId", referralId);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToReferralDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getReferralId() {
        // Gives null only if the public map was edited after construction.
        return (String) arguments.get("referralId");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Classes must match exactly, so the ProfileFragmentDirections action with the same
        // referralId still compares unequal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileLegacyFragmentDirections$NavigateToReferralDetailFragment that = (ProfileLegacyFragmentDirections$NavigateToReferralDetailFragment) object;
        // Needed because getReferralId returns null both for a missing key and for a key mapped to
        // null.
        if (arguments.containsKey("referralId") != that.arguments.containsKey("referralId")) {
            return false;
        }
        if (getReferralId() != null ? !getReferralId().equals(that.getReferralId()) : that.getReferralId() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For referralId "d" (hash 100): 31 * 1 + 100 = 131, then 31 * 131 + actionId = 4061 +
        // actionId; a null id adds 0.
        result = 31 * result + (getReferralId() != null ? getReferralId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // With referralId "R5" this yields NavigateToReferralDetailFragment(actionId=<resource
        // id>){referralId=R5}; the Legacy prefix is not printed.
        return "NavigateToReferralDetailFragment(actionId=" + getActionId() + "){"
                + "referralId=" + getReferralId()
                + "}";
    }
}
