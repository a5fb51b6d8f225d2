/*
 * Navigation action from the referral history screen to the referral detail screen, carrying a
 * referral id. The constructor rejects null and stores the id in the arguments map. getArguments
 * writes it into a Bundle under referralId, the same key ReferralDetailFragmentArgs.fromBundle
 * requires. getActionId supplies the fixed action resource id. equals, hashCode and toString use
 * both the id and the action id.
 */
package ph.com.bellano.doctor.ui.main.referral.history;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ReferralHistoryFragmentDirections$NavigateToReferralDetailFragment implements NavDirections {
    public final HashMap arguments = new HashMap();
    public ReferralHistoryFragmentDirections$NavigateToReferralDetailFragment(String referralId) {
        // Rejects null at construction, before any navigation. The receiving fromBundle check also
        // rejects a null value, so the rule holds on both sides.
        if (referralId == null) {
            throw new IllegalArgumentException("Argument \"referralId\" is marked as non-null but was passed a null value.");
        }
        arguments.put("referralId", referralId);
    }

    @SuppressWarnings("unchecked")
    public final String getReferralId() {
        return (String) arguments.get("referralId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int getActionId() {
        return ph.com.bellano.doctor.R.id.navigateToReferralDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Always true, since the constructor stores the key, and the value is never null.
        if (arguments.containsKey("referralId")) {
            String referralId = (String) arguments.get("referralId");
            __result.putString("referralId", referralId);
        }
        return __result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReferralHistoryFragmentDirections$NavigateToReferralDetailFragment that = (ReferralHistoryFragmentDirections$NavigateToReferralDetailFragment) object;
        if (arguments.containsKey("referralId") != that.arguments.containsKey("referralId")) {
            return false;
        }
        // The null branches cannot be reached here, because the constructor refuses null ids.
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
        // Example: id "a" (hash 97) gives 31*1+97 = 128, then 31*128 = 3968 plus the action id on
        // the next line.
        result = 31 * result + (getReferralId() != null ? getReferralId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToReferralDetailFragment(actionId=" + getActionId() + "){"
            + "referralId=" + getReferralId()
            + "}";
    }
}
