/*
 * Holds the navigation arguments of the certificate screen, read from a Bundle by fromBundle and
 * kept in a map keyed by name. The only argument is appointmentId, a required non-null String, and
 * equality, hashing and toString all derive from it.
 */
package ph.com.bellano.doctor.ui.clinicalnote.certificate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class CertificateFragmentArgs implements NavArgs {
  /**
   * After fromBundle succeeds it always holds "appointmentId" with a non-null value.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle, which enforces the argument rules.
   */
  private CertificateFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CertificateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CertificateFragmentArgs __result = new CertificateFragmentArgs();
    // A missing key and a null value both raise IllegalArgumentException, so no instance exists
    // without an id.
    if (CommonUtils.hasExtra(CertificateFragmentArgs.class, bundle, "appointmentId")) {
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
    CertificateFragmentArgs that = (CertificateFragmentArgs) object;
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
    // For id "A1" the result is 31 * 1 + 2064 = 2095; a null id contributes 0.
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CertificateFragmentArgs{"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
