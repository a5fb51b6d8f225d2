/*
 * Navigation action that carries a required patientId from the patient permission screen,
 * identified by the navigateToPatientRecordFragment action id. The constructor validates the id
 * and stores it in a raw map. getArguments copies it into a new Bundle under the key "patientId",
 * and equals and hashCode combine that value with the action id.
 */
package ph.com.bellano.doctor.ui.main.patient.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class PatientPermissionFragmentDirections$NavigateToPatientRecordFragment implements NavDirections {
    /**
     * The constructor is the only writer, so the map always holds exactly the "patientId" entry.
     */
    public final HashMap arguments = new HashMap();

    public PatientPermissionFragmentDirections$NavigateToPatientRecordFragment(@NonNull String patientId) {
        // Null is rejected up front, so getArguments and getPatientId always see a non-null value.
        if (patientId == null) {
            throw new IllegalArgumentException("Argument \"patientId\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("patientId", patientId);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        // A new Bundle is built per call, so callers can change it without affecting this action.
        Bundle __result = new Bundle();
        // Always true for instances from the constructor; only keys that are present get written.
        if (this.arguments.containsKey("patientId")) {
            String patientId;
            patientId = (String) this.arguments.get("patientId");
            __result.putString("patientId", patientId);
        }

        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getPatientId() {
        return (String) this.arguments.get("patientId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object != null && this.getClass() == object.getClass()) {
            PatientPermissionFragmentDirections$NavigateToPatientRecordFragment that = (PatientPermissionFragmentDirections$NavigateToPatientRecordFragment) object;
            if (this.arguments.containsKey("patientId") != that.arguments.containsKey("patientId")) return false;
            // Besides the patient id, the action id must match; it is a constant, so equal patient
            // ids mean equal actions of this class.
            if (this.getPatientId() != null ? !this.getPatientId().equals(that.getPatientId()) : that.getPatientId() != null) return false;
            return this.getActionId() == that.getActionId();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (this.getPatientId() != null ? this.getPatientId().hashCode() : 0);
        // For patientId "a": 31 * 1 + 97 = 128, then 31 * 128 = 3968 plus the action id.
        return 31 * result + this.getActionId();
    }

    @Override
    public final String toString() {
        // Renders as NavigateToPatientRecordFragment(actionId=<id>){patientId=<value>}.
        return "NavigateToPatientRecordFragment(actionId=" + this.getActionId() + "){patientId=" + this.getPatientId() + "}";
    }

    @Override
    public final int getActionId() {
        // Resource id of the action in the navigation graph; a NavController uses it together with
        // getArguments to navigate.
        return R.id.navigateToPatientRecordFragment;
    }
}
