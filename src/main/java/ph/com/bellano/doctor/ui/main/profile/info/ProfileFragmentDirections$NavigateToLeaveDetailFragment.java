/*
 * Describes the navigateToLeaveDetailFragment action from ProfileFragment with one required string
 * argument, leaveId, which a NavController reads through getActionId and getArguments. The
 * constructor stores the id in a map, getArguments copies it into a Bundle, and equals, hashCode
 * and toString all read the same map and action id.
 */
package ph.com.bellano.doctor.ui.main.profile.info;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ProfileFragmentDirections$NavigateToLeaveDetailFragment implements NavDirections {

    /**
     * The constructor always puts "leaveId" here, but the map is public and mutable, so callers
     * can still remove it or map it to null.
     */
    public final HashMap<String, Object> arguments = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    public ProfileFragmentDirections$NavigateToLeaveDetailFragment(String leaveId) {
        // Null is refused here, so the stored value is non-null unless the map is changed
        // afterwards.
        if (leaveId == null) {
            throw new IllegalArgumentException("Argument \"leaveId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("leaveId", leaveId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A removed entry yields an empty Bundle rather than one holding null.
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
        // Returns null only after the entry was removed or replaced in the public map.
        return (String) arguments.get("leaveId");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass equality means the ProfileLegacyFragmentDirections variant is never equal to
        // this class, even with the same id and action.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileFragmentDirections$NavigateToLeaveDetailFragment that = (ProfileFragmentDirections$NavigateToLeaveDetailFragment) object;
        // Presence is compared on its own because a missing key and a key mapped to null both make
        // getLeaveId return null.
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
        // For leaveId "a" (hash 97): 31 * 1 + 97 = 128, then 31 * 128 + actionId = 3968 +
        // actionId; a null id adds 0.
        result = 31 * result + (getLeaveId() != null ? getLeaveId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // With leaveId "L7" this yields NavigateToLeaveDetailFragment(actionId=<resource
        // id>){leaveId=L7}.
        return "NavigateToLeaveDetailFragment(actionId=" + getActionId() + "){"
                + "leaveId=" + getLeaveId()
                + "}";
    }
}
