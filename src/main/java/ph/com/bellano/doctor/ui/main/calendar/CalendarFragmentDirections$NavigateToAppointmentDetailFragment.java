/*
 * Builds the navigation request that passes one appointment id to the
 * navigateToAppointmentDetailFragment action. The id lives in the arguments map, getArguments
 * copies it into a Bundle, and equals, hashCode and toString are all computed from that entry
 * together with the action id.
 */
package ph.com.bellano.doctor.ui.main.calendar;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class CalendarFragmentDirections$NavigateToAppointmentDetailFragment implements NavDirections {
    public final HashMap arguments;

    /**
     * Throws on a null id, so every instance starts with one non-null "appointmentId" entry.
     */
    public CalendarFragmentDirections$NavigateToAppointmentDetailFragment(String appointmentId) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (appointmentId != null) {
            hashMap.put("appointmentId", appointmentId);
        } else {
            throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
        }
    }

    public final String getAppointmentId() {
        return (String) this.arguments.get("appointmentId");
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToAppointmentDetailFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Guards on the key, so a map that has lost the entry yields an empty Bundle rather than a
        // null string.
        if (this.arguments.containsKey("appointmentId")) {
            result.putString("appointmentId", (String) this.arguments.get("appointmentId"));
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CalendarFragmentDirections$NavigateToAppointmentDetailFragment that = (CalendarFragmentDirections$NavigateToAppointmentDetailFragment) object;
        // Key presence is checked separately from value equality, which keeps a null value
        // distinct from a missing key.
        if (this.arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
            return false;
        }
        if (getAppointmentId() == null ? that.getAppointmentId() != null : !getAppointmentId().equals(that.getAppointmentId())) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (idHash + 31) * 31 + actionId; a null id contributes 0, giving 31 * 31 = 961
        // plus the action id.
        int hashCode = ((getAppointmentId() != null ? getAppointmentId().hashCode() : 0) + 31) * 31;
        return getActionId() + hashCode;
    }

    @Override
    public final String toString() {
        return "NavigateToAppointmentDetailFragment(actionId=" + getActionId() + "){appointmentId=" + getAppointmentId() + "}";
    }
}
