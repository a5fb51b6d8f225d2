/*
 * Describes the move from the prescription screen to the consultation-note screen: the action
 * R.id.navigateToConsultationNoteFragment plus a required appointmentId. The constructor rejects a
 * null id and stores it in a map, and getArguments turns that map into the Bundle the navigator
 * hands to the destination. Equality and hashing cover both the id and the action.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class PrescriptionFragmentDirections$NavigateToConsultationNoteFragment implements NavDirections {
  /**
   * Holds the single "appointmentId" entry written by the constructor; nothing else adds keys.
   */
  public final HashMap values = new HashMap<>();

  public PrescriptionFragmentDirections$NavigateToConsultationNoteFragment(
      @NonNull String appointmentId) {
    // A null id fails here with IllegalArgumentException, so the @NonNull getter below holds.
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
    // Always true after construction; a fresh Bundle is returned on each call rather than a shared
    // one.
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
    return R.id.navigateToConsultationNoteFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Exact class matching keeps this direction from equalling the certificate direction, even
    // when both carry the same id.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PrescriptionFragmentDirections$NavigateToConsultationNoteFragment that = (PrescriptionFragmentDirections$NavigateToConsultationNoteFragment) object;
    if (values.containsKey("appointmentId") != that.values.containsKey("appointmentId")) {
      return false;
    }
    // Compares ids by value, so separately built directions with equal strings still match.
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
    // With idHash h and action id a, this yields 961 + 31 * h + a, wrapping on int overflow.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    // An id of 7 prints as NavigateToConsultationNoteFragment(actionId=<resource
    // id>){appointmentId=7}.
    return "NavigateToConsultationNoteFragment(actionId=" + getActionId() + "){"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
