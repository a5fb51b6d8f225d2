/*
 * Builds the action objects for the two ways out of the certificate step: back to the prescription
 * step and on to the record step. Both carry the appointment id.
 */
package ph.com.bellano.doctor.ui.clinicalnote.certificate;

import androidx.annotation.NonNull;

// The actions that leave this destination (Safe Args form, written by hand).
public class CertificateFragmentDirections {
  /**
   * Private, because the class holds only static factories.
   */
  private CertificateFragmentDirections() {
  }

  @NonNull
  public static CertificateFragmentDirections$NavigateToPrescriptionFragment navigateToPrescriptionFragment(@NonNull String appointmentId) {
    return new CertificateFragmentDirections$NavigateToPrescriptionFragment(appointmentId);
  }

  @NonNull
  public static CertificateFragmentDirections$NavigateToRecordFragment navigateToRecordFragment(@NonNull String appointmentId) {
    return new CertificateFragmentDirections$NavigateToRecordFragment(appointmentId);
  }
}
