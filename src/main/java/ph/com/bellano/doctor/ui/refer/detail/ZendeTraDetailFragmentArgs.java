/*
 * Reads the detail screen's single navigation argument, appointmentId, out of a Bundle into a map,
 * and compares instances by that value. The constructor is private, so fromBundle is the only way
 * to build an instance. It rejects a bundle that lacks the key or holds null under it.
 */
package ph.com.bellano.doctor.ui.refer.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class ZendeTraDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private ZendeTraDetailFragmentArgs() {
    }

    @NonNull
    public static ZendeTraDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ZendeTraDetailFragmentArgs __result = new ZendeTraDetailFragmentArgs();
        // Both failures throw IllegalArgumentException: a missing key, or a key present with a
        // null string. As a result, getAppointmentId on an instance built here does not return
        // null.
        if (CommonUtils.hasExtra(ZendeTraDetailFragmentArgs.class, bundle, "appointmentId")) {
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
        ZendeTraDetailFragmentArgs that = (ZendeTraDetailFragmentArgs) object;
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
        // The hash starts at 1 and folds in the value's hash with multiplier 31, e.g. 31 +
        // "a".hashCode() = 31 + 97 = 128; a null value contributes 0.
        result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ZendeTraDetailFragmentArgs{"
                + "appointmentId=" + getAppointmentId()
                + "}";
    }
}
