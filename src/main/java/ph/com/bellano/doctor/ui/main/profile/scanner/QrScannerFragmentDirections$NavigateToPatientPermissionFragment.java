/*
 * Carries a patient id for the navigation action from the QR scanner screen to the patient
 * permission screen. The constructor stores the id in the arguments map. getArguments copies it
 * into a Bundle under the key patientId, and getActionId supplies the fixed action resource id.
 * equals, hashCode and toString read through these getters, so two instances are equal when their
 * ids and action ids match.
 */
package ph.com.bellano.doctor.ui.main.profile.scanner;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class QrScannerFragmentDirections$NavigateToPatientPermissionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();
    /**
     * No null check: a null id is stored as a null map value and passed on as a null string in the
     * bundle.
     */
    public QrScannerFragmentDirections$NavigateToPatientPermissionFragment(String patientId) {
        arguments.put("patientId", patientId);
    }

    @SuppressWarnings("unchecked")
    public final String getPatientId() {
        return (String) arguments.get("patientId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int getActionId() {
        return ph.com.bellano.doctor.R.id.navigateToPatientPermissionFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always stores the key, so this branch runs for every instance, including
        // one built with a null id.
        if (arguments.containsKey("patientId")) {
            String patientId = (String) arguments.get("patientId");
            __result.putString("patientId", patientId);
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
        QrScannerFragmentDirections$NavigateToPatientPermissionFragment that = (QrScannerFragmentDirections$NavigateToPatientPermissionFragment) object;
        if (arguments.containsKey("patientId") != that.arguments.containsKey("patientId")) {
            return false;
        }
        // Null-safe comparison: two instances holding null ids are equal here.
        if (getPatientId() != null ? !getPatientId().equals(that.getPatientId()) : that.getPatientId() != null) {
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
        // Example: for id "a" (hash 97) the result is 31*1+97 = 128 here, then 31*128 = 3968 plus
        // the action id on the next line.
        result = 31 * result + (getPatientId() != null ? getPatientId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToPatientPermissionFragment(actionId=" + getActionId() + "){"
            + "patientId=" + getPatientId()
            + "}";
    }
}
