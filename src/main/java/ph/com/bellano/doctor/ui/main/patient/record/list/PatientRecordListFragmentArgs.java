/*
 * Typed holder for the required patientId argument of the patient record list screen. fromBundle
 * validates that the navigation Bundle carries a non-null patientId and stores it in a raw HashMap
 * keyed by argument name, and getPatientId reads it back. equals, hashCode and toString depend on
 * that single entry, so instances built from the same patientId compare equal.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class PatientRecordListFragmentArgs implements NavArgs {
    /**
     * Written only by fromBundle, which always stores a non-null String under "patientId".
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so instances exist only after fromBundle's checks.
     */
    private PatientRecordListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PatientRecordListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PatientRecordListFragmentArgs __result = new PatientRecordListFragmentArgs();
        // There is no default for this argument, so a missing key is an error.
        if (!CommonUtils.hasExtra(PatientRecordListFragmentArgs.class, bundle, "patientId")) {
            throw new IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue");
        } else {
            String patientId;
            patientId = bundle.getString("patientId");
            // A null value under the key is also rejected, so getPatientId never returns null
            // here.
            if (patientId == null) {
                throw new IllegalArgumentException("Argument \"patientId\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("patientId", patientId);
                return __result;
            }
        }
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
            PatientRecordListFragmentArgs that = (PatientRecordListFragmentArgs) object;
            // Both instances from fromBundle hold the key, so the result is decided by the value
            // comparison below.
            if (this.arguments.containsKey("patientId") != that.arguments.containsKey("patientId")) return false;
            return this.getPatientId() != null ? this.getPatientId().equals(that.getPatientId()) : that.getPatientId() == null;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For patientId "a": 31 * 1 + 97 = 128; a null value would give 31.
        result = 31 * result + (this.getPatientId() != null ? this.getPatientId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PatientRecordListFragmentArgs{patientId=" + this.getPatientId() + "}";
    }
}
