/*
 * Reads the required appointment identifier out of a navigation Bundle and keeps it in a
 * string-keyed map, then offers value equality, hashing and a readable form over that single
 * entry. The private constructor means fromBundle is the only way to get an instance. fromBundle
 * either returns a filled object or throws, so getAppointmentId reads a key that fromBundle has
 * already put.
 */
package ph.com.bellano.doctor.ui.main.appointment.file;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class AppointmentFileFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private AppointmentFileFragmentArgs() {
    }

    @NonNull
    public static ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragmentArgs __result = new ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragmentArgs();
        // A missing key and a key mapped to null both end in IllegalArgumentException. A caller
        // therefore never receives an instance without an identifier.
        if (CommonUtils.hasExtra(ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragmentArgs.class,bundle, "appointmentId")) {
            String appointmentId;
            appointmentId = bundle.getString("appointmentId");
            if (appointmentId == null) {
                throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("appointmentId", appointmentId);
        } else {
            throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragmentArgs that = (ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragmentArgs) object;
        // Key presence is compared before the value, so an instance whose map has lost the entry
        // never equals one that still holds it.
        if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
            return false;
        }
        if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The hash starts from 1 and folds in the identifier's hash. For appointmentId "a" the
        // result is 31 * 1 + 97 = 128, and a null identifier gives 31.
        result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // For appointmentId "42" this yields AppointmentFileFragmentArgs{appointmentId=42}.
        return "AppointmentFileFragmentArgs{"
                + "appointmentId=" + getAppointmentId()
                + "}";
    }
}
