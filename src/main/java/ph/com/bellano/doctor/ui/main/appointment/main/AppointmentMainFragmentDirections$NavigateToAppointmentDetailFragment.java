/*
 * Describes one navigation action toward the appointment detail screen, carrying a required
 * appointmentId. The constructor rejects null and stores the value in the arguments map.
 * getActionId supplies the fixed resource id of the action, and getArguments copies the map into a
 * new Bundle for the navigation call. equals, hashCode and toString all take both the identifier
 * and the action id into account.
 */
package ph.com.bellano.doctor.ui.main.appointment.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class AppointmentMainFragmentDirections$NavigateToAppointmentDetailFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public AppointmentMainFragmentDirections$NavigateToAppointmentDetailFragment(String appointmentId) {
        // Null is refused at construction. This is why getArguments finds the key for every
        // instance built through this constructor.
        if (appointmentId == null) {
            throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
        }
        arguments.put("appointmentId", appointmentId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getAppointmentId() {
        return (String) arguments.get("appointmentId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AppointmentMainFragmentDirections$NavigateToAppointmentDetailFragment that = (AppointmentMainFragmentDirections$NavigateToAppointmentDetailFragment) object;
        if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
            return false;
        }
        // Identifiers are compared with equals, not by reference. Two directions built from
        // different String objects holding the same text are therefore equal.
        if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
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
        result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
        // The action id is folded in after the identifier. For appointmentId "a" the hash is 31 *
        // (31 * 1 + 97) + actionId, that is 3968 plus the action's resource id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToAppointmentDetailFragment(actionId=" + getActionId() + "){"
                + "appointmentId=" + getAppointmentId()
                + "}";
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToAppointmentDetailFragment;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call from the current map contents. The entry is written
        // as a String under the same key name used in the map.
        Bundle __result = new Bundle();
        if (arguments.containsKey("appointmentId")) {
            String appointmentId = (String) arguments.get("appointmentId");
            __result.putString("appointmentId", appointmentId);
        }
        return __result;
    }
}
