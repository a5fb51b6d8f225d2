/*
 * Describes the navigation action from the certificate screen to the prescription screen, carrying
 * appointmentId. The constructor stores the required id, getActionId gives the action resource,
 * and getArguments turns the map into a Bundle. Equality and hashing cover both the id and the
 * action.
 */
package ph.com.bellano.doctor.ui.clinicalnote.certificate;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class CertificateFragmentDirections$NavigateToPrescriptionFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public CertificateFragmentDirections$NavigateToPrescriptionFragment(String appointmentId) {
    // Null is rejected up front, so getArguments always finds a non-null id to put.
    if (appointmentId == null) {
      throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("appointmentId", appointmentId);
  }

  @SuppressWarnings("unchecked")
  public final String getAppointmentId() {
    return (String) arguments.get("appointmentId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final int getActionId() {
    return R.id.navigateToPrescriptionFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is always present after construction; the guard only keeps an absent key out of the
    // Bundle.
    if (arguments.containsKey("appointmentId")) {
      String appointmentId = (String) arguments.get("appointmentId");
      __result.putString("appointmentId", appointmentId);
    }
    return __result;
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
    CertificateFragmentDirections$NavigateToPrescriptionFragment that = (CertificateFragmentDirections$NavigateToPrescriptionFragment) object;
    if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
      return false;
    }
    if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
      return false;
    }
    // Two actions with the same id but different targets stay unequal because the action id is
    // compared too.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    // Example: with id "A1" (hash 2064) the result is (31 + 2064) * 31 + the action id, that is
    // 64945 plus the action id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "NavigateToPrescriptionFragment(actionId=" + getActionId() + "){"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
