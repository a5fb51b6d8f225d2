/*
 * Describes the move from the prescription screen to the certificate screen: the action
 * R.id.navigateToCertificateFragment plus a required appointmentId. The constructor stores the id
 * in a map and getArguments copies it into a Bundle for the navigator. Two instances are equal,
 * and hash alike, when both the id and the action match.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class PrescriptionFragmentDirections$NavigateToCertificateFragment implements NavDirections {
  /**
   * Holds the one "appointmentId" entry set by the constructor.
   */
  public final HashMap values = new HashMap<>();

  public PrescriptionFragmentDirections$NavigateToCertificateFragment(@NonNull String appointmentId) {
    // Rejecting null here keeps getArguments and getAppointmentId from ever seeing a null id.
    if (appointmentId == null) {
      throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
    }
    this.values.put("appointmentId", appointmentId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // After construction the key is always present. Each call builds a new Bundle, so changing the
    // returned bundle leaves the stored map untouched.
    if (values.containsKey("appointmentId")) {
      String appointmentId = (String) values.get("appointmentId");
      __result.putString("appointmentId", appointmentId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getAppointmentId() {
    return (String) values.get("appointmentId");
  }

  @Override
  @IdRes
  public final int getActionId() {
    return R.id.navigateToCertificateFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // getClass is compared rather than instanceof, so the same-named direction class of the record
    // screen never equals this one, even with an equal id.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PrescriptionFragmentDirections$NavigateToCertificateFragment that = (PrescriptionFragmentDirections$NavigateToCertificateFragment) object;
    if (values.containsKey("appointmentId") != that.values.containsKey("appointmentId")) {
      return false;
    }
    if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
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
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    // The result is 31 * (31 + idHash) + actionId, which is 961 + 31 * idHash + actionId, with int
    // overflow wrapping.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // An id of 42 prints as NavigateToCertificateFragment(actionId=<resource
    // id>){appointmentId=42}.
    return "NavigateToCertificateFragment(actionId=" + getActionId() + "){"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
