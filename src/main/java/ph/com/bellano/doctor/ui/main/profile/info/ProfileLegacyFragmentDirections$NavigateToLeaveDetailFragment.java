/*
 * Describes the navigateToLeaveDetailFragment action from ProfileLegacyFragment with one required
 * string argument, leaveId, for a NavController to read via getActionId and getArguments. It uses
 * the same action resource id as the ProfileFragment variant. equals, hashCode and toString all
 * derive from the single arguments map plus that action id.
 */
package ph.com.bellano.doctor.ui.main.profile.info;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ProfileLegacyFragmentDirections$NavigateToLeaveDetailFragment implements NavDirections {

    /**
     * The constructor fills "leaveId", but public access lets other code remove the entry or set
     * it to null.
     */
    public final HashMap<String, Object> arguments = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    public ProfileLegacyFragmentDirections$NavigateToLeaveDetailFragment(String leaveId) {
        // Rejecting null here keeps the value non-null unless the map is edited later.
        if (leaveId == null) {
            throw new IllegalArgumentException("Argument \"leaveId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("leaveId", leaveId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Skipped when the entry is gone, so the Bundle then holds no leaveId at all.
        if (arguments.containsKey("leaveId")) {
            String leaveId = (String) arguments.get("leaveId");
            bundle.putString("leaveId", leaveId);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToLeaveDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getLeaveId() {
        // Returns null only when the map has been changed after construction.
        return (String) arguments.get("leaveId");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class matching keeps this unequal to the ProfileFragmentDirections action even
        // though both share the action id.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileLegacyFragmentDirections$NavigateToLeaveDetailFragment that = (ProfileLegacyFragmentDirections$NavigateToLeaveDetailFragment) object;
        // Presence is checked separately because an absent key and a null mapping look the same
        // through getLeaveId.
        if (arguments.containsKey("leaveId") != that.arguments.containsKey("leaveId")) {
            return false;
        }
        if (getLeaveId() != null ? !getLeaveId().equals(that.getLeaveId()) : that.getLeaveId() != null) {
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
        // For leaveId "c" (hash 99): 31 * 1 + 99 = 130, then 31 * 130 + actionId = 4030 +
        // actionId; null gives 0 for the first step.
        result = 31 * result + (getLeaveId() != null ? getLeaveId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // With leaveId "L9" this yields NavigateToLeaveDetailFragment(actionId=<resource
        // id>){leaveId=L9}; the class name printed omits the Legacy prefix.
        return "NavigateToLeaveDetailFragment(actionId=" + getActionId() + "){"
                + "leaveId=" + getLeaveId()
                + "}";
    }
}
