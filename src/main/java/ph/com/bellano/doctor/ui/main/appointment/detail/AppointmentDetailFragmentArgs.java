/*
 * Reads the single required appointmentId navigation argument from a Bundle into a string-keyed
 * map and returns it through getAppointmentId. fromBundle is the only way to build an instance. It
 * throws IllegalArgumentException when CommonUtils.hasExtra reports the key absent or the stored
 * string is null. equals and hashCode compare and hash that one value.
 */
package ph.com.bellano.doctor.ui.main.appointment.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class AppointmentDetailFragmentArgs implements NavArgs {
/**
 * Holds only the appointmentId key, with a String value, once fromBundle returns.
 */
@SuppressWarnings("MismatchedReadAndWriteOfArray")
public final HashMap arguments = new HashMap();

/**
 * Private so every instance passes through the checks in fromBundle.
 */
private AppointmentDetailFragmentArgs() {
}

@NonNull
@SuppressWarnings("unchecked")
public static AppointmentDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppointmentDetailFragmentArgs __result = new AppointmentDetailFragmentArgs();
    // Presence is decided by CommonUtils.hasExtra, given this class and the bundle, rather than by
    // Bundle.containsKey.
    if (CommonUtils.hasExtra(AppointmentDetailFragmentArgs.class, bundle, "appointmentId")) {
        String appointmentId;
        appointmentId = bundle.getString("appointmentId");
        // A key that is present but maps to null is rejected, so getAppointmentId never returns
        // null on a built instance.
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
    AppointmentDetailFragmentArgs that = (AppointmentDetailFragmentArgs) object;
    // Compares key presence first, then the values with a null-safe equals.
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
    // Starts from 1 and adds the id's hash after multiplying by 31. An instance with id "a" hashes
    // to 31 + 97 = 128.
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    return result;
}

@Override
public final String toString() {
    // Prints the id through its getter.
    return "AppointmentDetailFragmentArgs{"
        + "appointmentId=" + getAppointmentId()
        + "}";
}
}
