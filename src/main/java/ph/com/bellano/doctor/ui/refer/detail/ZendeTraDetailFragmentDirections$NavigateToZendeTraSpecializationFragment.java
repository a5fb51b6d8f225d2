/*
 * Describes the navigation action from the referral detail screen to the specialization screen,
 * carrying only the refer type. The value sits in the arguments map and is copied into a new
 * Bundle by getArguments. Together with the action id, it drives equals, hashCode and toString.
 */
package ph.com.bellano.doctor.ui.refer.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ZendeTraDetailFragmentDirections$NavigateToZendeTraSpecializationFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ZendeTraDetailFragmentDirections$NavigateToZendeTraSpecializationFragment(String referType) {
        // The key is stored even for a null value, so getArguments puts a null string under
        // referType rather than leaving it out.
        arguments.put("referType", referType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only keys present in the map are copied. Since the constructor puts referType, this
        // branch is taken unless the public map has been altered.
        if (arguments.containsKey("referType")) {
            String referType = (String) arguments.get("referType");
            __result.putString("referType", referType);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToZendeTraSpecializationFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getReferType() {
        return (String) arguments.get("referType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ZendeTraDetailFragmentDirections$NavigateToZendeTraSpecializationFragment
                that = (ZendeTraDetailFragmentDirections$NavigateToZendeTraSpecializationFragment) object;
        if (arguments.containsKey("referType") != that.arguments.containsKey("referType")) {
            return false;
        }
        if (getReferType() != null ? !getReferType().equals(that.getReferType()) : that.getReferType() != null) {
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
        // Starting from 1, this gives 31 + r, then 31*(31 + r) + a = 961 + 31*r + a, for referType
        // hash r and action id a; a null refer type counts as 0.
        result = 31 * result + (getReferType() != null ? getReferType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToZendeTraSpecializationFragment(actionId=" + getActionId() + "){"
                + "referType=" + getReferType()
                + "}";
    }
}
