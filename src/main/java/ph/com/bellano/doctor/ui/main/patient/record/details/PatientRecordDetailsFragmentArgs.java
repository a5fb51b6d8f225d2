/*
 * Typed holder for the required appointmentId argument of the patient record details screen.
 * fromBundle checks that the navigation Bundle has a non-null appointmentId and copies it into a
 * raw HashMap, and getAppointmentId reads it back. equals, hashCode and toString all depend only
 * on that one entry, so instances from bundles with the same appointmentId are equal and hash
 * alike.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class PatientRecordDetailsFragmentArgs implements NavArgs {
    /**
     * fromBundle is the only writer and always stores a non-null String under "appointmentId".
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so every instance passes the checks in fromBundle.
     */
    private PatientRecordDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PatientRecordDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PatientRecordDetailsFragmentArgs __result = new PatientRecordDetailsFragmentArgs();
        // The argument has no default, so a bundle without the key is refused.
        if (!CommonUtils.hasExtra(PatientRecordDetailsFragmentArgs.class, bundle, "appointmentId")) {
            throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
        } else {
            String appointmentId;
            appointmentId = bundle.getString("appointmentId");
            // A present but null value is refused as well, so getAppointmentId on an instance from
            // fromBundle never yields null.
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("appointmentId", appointmentId);
                return __result;
            }
        }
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
            PatientRecordDetailsFragmentArgs that = (PatientRecordDetailsFragmentArgs) object;
            // For instances from fromBundle both sides always hold the key, so equality comes down
            // to the string comparison below.
            if (this.arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) return false;
            return this.getAppointmentId() != null ? this.getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() == null;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For appointmentId "a", the String hash 97 gives 31 * 1 + 97 = 128; a null value would
        // give 31.
        result = 31 * result + (this.getAppointmentId() != null ? this.getAppointmentId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Renders as PatientRecordDetailsFragmentArgs{appointmentId=<value>}.
        return "PatientRecordDetailsFragmentArgs{appointmentId=" + this.getAppointmentId() + "}";
    }
}
