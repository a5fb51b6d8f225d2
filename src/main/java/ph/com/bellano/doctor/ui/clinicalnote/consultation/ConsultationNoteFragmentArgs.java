/*
 * Reads the required appointmentId string out of a navigation Bundle into a map, and exposes it
 * with value-based equals, hashCode and toString. Instances come only from fromBundle, because the
 * constructor is private.
 */
package ph.com.bellano.doctor.ui.clinicalnote.consultation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class ConsultationNoteFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private ConsultationNoteFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ConsultationNoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConsultationNoteFragmentArgs __result = new ConsultationNoteFragmentArgs();
        // The key must be present, as reported by CommonUtils.hasExtra, and its string must be
        // non-null. Either failure throws IllegalArgumentException, so an instance returned here
        // holds a non-null appointmentId.
        if (CommonUtils.hasExtra(ConsultationNoteFragmentArgs.class, bundle, "appointmentId")) {
            String appointmentId;
            appointmentId = bundle.getString("appointmentId");
            if (appointmentId == null) {
                throw new IllegalArgumentException(
                        "Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("appointmentId", appointmentId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"appointmentId\" is missing and does not have an"
                            + " android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getAppointmentId() {
        // Returns null when the key is absent, and the cast assumes the map holds a String under
        // it.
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
        ConsultationNoteFragmentArgs that = (ConsultationNoteFragmentArgs) object;
        // Key presence is compared first, then the values, and two null values count as equal.
        if (arguments.containsKey("appointmentId")
                != that.arguments.containsKey("appointmentId")) {
            return false;
        }
        return getAppointmentId() == null ? that.getAppointmentId() == null : getAppointmentId().equals(that.getAppointmentId());
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Seeded with 1, so an appointmentId whose hashCode is 5 gives 31 * 1 + 5 = 36, and a
        // missing value gives 31.
        result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ConsultationNoteFragmentArgs{"
                + "appointmentId=" + getAppointmentId()
                + "}";
    }
}
