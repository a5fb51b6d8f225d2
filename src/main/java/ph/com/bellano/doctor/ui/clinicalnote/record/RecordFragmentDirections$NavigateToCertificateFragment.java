/*
 * Describes the move from the record screen to the certificate screen: the action
 * R.id.navigateToCertificateFragment plus a required appointmentId. The id goes into a map when
 * constructed, getArguments copies it out into a new Bundle, and equals and hashCode combine the
 * id with the action id.
 */
package ph.com.bellano.doctor.ui.clinicalnote.record;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class RecordFragmentDirections$NavigateToCertificateFragment implements NavDirections {
  /**
   * Holds the one "appointmentId" entry put in by the constructor.
   */
  public final HashMap values = new HashMap<>();

  public RecordFragmentDirections$NavigateToCertificateFragment(@NonNull String appointmentId) {
    // Null is refused up front so every later getter and getArguments sees a non-null id.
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
    // Always true once constructed; each call returns its own Bundle, so edits to it do not reach
    // this map.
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
    // Exact class matching means the prescription screen's same-named direction class never equals
    // this one.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RecordFragmentDirections$NavigateToCertificateFragment that = (RecordFragmentDirections$NavigateToCertificateFragment) object;
    if (values.containsKey("appointmentId") != that.values.containsKey("appointmentId")) {
      return false;
    }
    if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
      return false;
    }
    // Ids alone are not enough: the action ids must match as well.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    // With idHash h and action id a, the result is 961 + 31 * h + a, wrapping on int overflow.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // An id of 42 prints as NavigateToCertificateFragment(actionId=<resource
    // id>){appointmentId=42}, the same text the prescription screen's direction would give.
    return "NavigateToCertificateFragment(actionId=" + getActionId() + "){"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
