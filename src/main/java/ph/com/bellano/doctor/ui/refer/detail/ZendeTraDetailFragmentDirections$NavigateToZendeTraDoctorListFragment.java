/*
 * Describes the navigation action from the referral detail screen to the doctor list, carrying a
 * refer type and a specialization id. The constructor stores both strings in the arguments map,
 * and getArguments copies them into a new Bundle for the navigator. getActionId names the
 * destination action by resource id. equals and hashCode compare the two values and the action id,
 * so two actions built with equal strings match.
 */
package ph.com.bellano.doctor.ui.refer.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ZendeTraDetailFragmentDirections$NavigateToZendeTraDoctorListFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ZendeTraDetailFragmentDirections$NavigateToZendeTraDoctorListFragment(String referType, String specializationId) {
        // Both keys are put even when a value is null, so containsKey is true for each.
        // getArguments then writes a null string under that key rather than omitting it.
        this.arguments.put("referType", referType);
        this.arguments.put("specializationId", specializationId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, so changes to the returned Bundle do not reach the
        // arguments map.
        Bundle __result = new Bundle();
        if (arguments.containsKey("referType")) {
            String referType = (String) arguments.get("referType");
            __result.putString("referType", referType);
        }
        if (arguments.containsKey("specializationId")) {
            String specializationId = (String) arguments.get("specializationId");
            __result.putString("specializationId", specializationId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToZendeTraDoctorListFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getReferType() {
        return (String) arguments.get("referType");
    }

    @SuppressWarnings("unchecked")
    public final String getSpecializationId() {
        return (String) arguments.get("specializationId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ZendeTraDetailFragmentDirections$NavigateToZendeTraDoctorListFragment
                that = (ZendeTraDetailFragmentDirections$NavigateToZendeTraDoctorListFragment) object;
        if (arguments.containsKey("referType") != that.arguments.containsKey("referType")) {
            return false;
        }
        if (getReferType() != null ? !getReferType().equals(that.getReferType()) : that.getReferType() != null) {
            return false;
        }
        if (arguments.containsKey("specializationId") != that.arguments.containsKey("specializationId")) {
            return false;
        }
        if (getSpecializationId() != null ? !getSpecializationId().equals(that.getSpecializationId()) : that.getSpecializationId() != null) {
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
        // Fields fold in order with multiplier 31 from a start of 1. For referType hash r,
        // specialization hash s and action id a, the result is 29791 + 961*r + 31*s + a, wrapping
        // on int overflow.
        result = 31 * result + (getReferType() != null ? getReferType().hashCode() : 0);
        result = 31 * result + (getSpecializationId() != null ? getSpecializationId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToZendeTraDoctorListFragment(actionId=" + getActionId() + "){"
                + "referType=" + getReferType()
                + ", specializationId=" + getSpecializationId()
                + "}";
    }
}
