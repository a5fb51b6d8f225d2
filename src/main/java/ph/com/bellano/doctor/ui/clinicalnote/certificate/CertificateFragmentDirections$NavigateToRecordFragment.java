/*
 * Describes the navigation action from the certificate screen to the record screen, passing the
 * appointment id given to the constructor. getArguments copies that id into a Bundle keyed
 * "appointmentId" and getActionId names the navigateToRecordFragment action; a NavController uses
 * the two together when navigating.
 */
package ph.com.bellano.doctor.ui.clinicalnote.certificate;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class CertificateFragmentDirections$NavigateToRecordFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public CertificateFragmentDirections$NavigateToRecordFragment(String appointmentId) {
    // Throwing here means getAppointmentId never returns null for a constructed instance.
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
    return R.id.navigateToRecordFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // Always true once constructed; the value goes in with putString so the receiving side can
    // read it back with getString.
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
    CertificateFragmentDirections$NavigateToRecordFragment that = (CertificateFragmentDirections$NavigateToRecordFragment) object;
    // Key presence is compared first, then the values with a null-safe equals, then the action id.
    if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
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
    result = 31 * result + getActionId();
    // For id "A1" the result is 64945 plus the navigateToRecordFragment id, since (31 * 1 + 2064)
    // * 31 = 64945.
    return result;
  }

  @Override
  public final String toString() {
    return "NavigateToRecordFragment(actionId=" + getActionId() + "){"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
