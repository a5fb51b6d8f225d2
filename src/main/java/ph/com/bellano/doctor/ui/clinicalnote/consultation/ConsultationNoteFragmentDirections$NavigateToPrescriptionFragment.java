/*
 * Navigation action for R.id.navigateToPrescriptionFragment that carries a required appointmentId
 * string and hands it out as a Bundle through getArguments. Equality and hashing cover both the
 * argument and the action id.
 */
package ph.com.bellano.doctor.ui.clinicalnote.consultation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ConsultationNoteFragmentDirections$NavigateToPrescriptionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ConsultationNoteFragmentDirections$NavigateToPrescriptionFragment(String appointmentId) {
        // Null is rejected here with IllegalArgumentException, so each instance starts with a
        // non-null appointmentId stored under its key.
        if (appointmentId == null) {
            throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("appointmentId", appointmentId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor puts the key, so unless the public map has been altered the Bundle holds
        // the string.
        if (arguments.containsKey("appointmentId")) {
            String appointmentId = (String) arguments.get("appointmentId");
            __result.putString("appointmentId", appointmentId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToPrescriptionFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getAppointmentId() {
        return (String) arguments.get("appointmentId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConsultationNoteFragmentDirections$NavigateToPrescriptionFragment that =
                (ConsultationNoteFragmentDirections$NavigateToPrescriptionFragment) object;
        // Two instances built by the constructor both hold the key, so for them the value and the
        // action id decide the result.
        if (arguments.containsKey("appointmentId")
                != that.arguments.containsKey("appointmentId")) {
            return false;
        }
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
        // For an id whose hashCode is h this yields 31 * (31 + h) + actionId. For h = 2 that is 31
        // * 33 + actionId = 1023 + actionId.
        result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToPrescriptionFragment(actionId=" + getActionId() + "){"
                + "appointmentId=" + getAppointmentId()
                + "}";
    }
}
