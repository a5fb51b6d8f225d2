/*
 * Navigation action from the patient record list that carries a required appointmentId, identified
 * by the navigateToPatientRecordDetailsFragment action id. The constructor rejects null and keeps
 * the id in a raw map. getArguments writes it to a new Bundle under the key "appointmentId", the
 * same key PatientRecordDetailsFragmentArgs.fromBundle requires, and equals and hashCode combine
 * the value with the action id.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class PatientRecordListFragmentDirections$NavigateToPatientRecordDetailsFragment implements NavDirections {
    /**
     * Filled only by the constructor, so it always holds exactly the "appointmentId" entry.
     */
    public final HashMap arguments = new HashMap();

    public PatientRecordListFragmentDirections$NavigateToPatientRecordDetailsFragment(@NonNull String appointmentId) {
        // Rejecting null here means getArguments never puts a null string into the Bundle.
        if (appointmentId == null) {
            throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("appointmentId", appointmentId);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        // A new Bundle per call, so callers can modify it without affecting this action.
        Bundle __result = new Bundle();
        // Always true for constructed instances; only keys that are present are copied.
        if (this.arguments.containsKey("appointmentId")) {
            String appointmentId;
            appointmentId = (String) this.arguments.get("appointmentId");
            __result.putString("appointmentId", appointmentId);
        }

        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getAppointmentId() {
        return (String) this.arguments.get("appointmentId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object != null && this.getClass() == object.getClass()) {
            PatientRecordListFragmentDirections$NavigateToPatientRecordDetailsFragment that = (PatientRecordListFragmentDirections$NavigateToPatientRecordDetailsFragment) object;
            if (this.arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) return false;
            // Appointment ids must match, and the constant action id must match too.
            if (this.getAppointmentId() != null ? !this.getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) return false;
            return this.getActionId() == that.getActionId();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (this.getAppointmentId() != null ? this.getAppointmentId().hashCode() : 0);
        // For appointmentId "a": 31 * 1 + 97 = 128, then 31 * 128 = 3968 plus the action id.
        return 31 * result + this.getActionId();
    }

    @Override
    public final String toString() {
        // Renders as NavigateToPatientRecordDetailsFragment(actionId=<id>){appointmentId=<value>}.
        return "NavigateToPatientRecordDetailsFragment(actionId=" + this.getActionId() + "){appointmentId=" + this.getAppointmentId() + "}";
    }

    @Override
    public final int getActionId() {
        // Action resource id from the navigation graph; a NavController pairs it with getArguments
        // to navigate.
        return R.id.navigateToPatientRecordDetailsFragment;
    }
}
