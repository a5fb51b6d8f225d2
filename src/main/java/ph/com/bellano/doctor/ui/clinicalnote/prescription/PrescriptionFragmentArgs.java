/*
 * Reads the prescription screen's navigation arguments from a Bundle into a map keyed by name,
 * exposing the one required appointmentId. Because the constructor is private, fromBundle is the
 * only way to get an instance, and it rejects a missing or null id.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class PrescriptionFragmentArgs implements NavArgs {
  /**
   * Holds the single "appointmentId" entry, which only fromBundle fills.
   */
  public final HashMap values = new HashMap<>();

  private PrescriptionFragmentArgs() {
  }

  @NonNull
  public static PrescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrescriptionFragmentArgs __result = new PrescriptionFragmentArgs();
    // A bundle without the key throws IllegalArgumentException. A bundle that has the key with a
    // null value is rejected just below, so every returned instance carries a non-null id.
    if (CommonUtils.hasExtra(PrescriptionFragmentArgs.class, bundle, "appointmentId")) {
      String appointmentId;
      appointmentId = bundle.getString("appointmentId");
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("appointmentId", appointmentId);
    } else {
      throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getAppointmentId() {
    return (String) values.get("appointmentId");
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
    PrescriptionFragmentArgs that = (PrescriptionFragmentArgs) object;
    // Key presence is compared first, then the id by value, so two instances holding equal strings
    // are equal.
    if (values.containsKey("appointmentId") != that.values.containsKey("appointmentId")) {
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
    // A null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's hash, wrapping
    // on int overflow.
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // An id of 42 prints as PrescriptionFragmentArgs{appointmentId=42}.
    return "PrescriptionFragmentArgs{"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
