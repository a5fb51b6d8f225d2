/*
 * Builds the action objects for leaving the prescription step, back to the consultation note or on
 * to the certificate. Each one carries the appointment id.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription;

import androidx.annotation.NonNull;

// The actions that leave this destination (Safe Args form, written by hand).
public class PrescriptionFragmentDirections {
  /**
   * Private, because the class holds only static factories.
   */
  private PrescriptionFragmentDirections() {
  }

  @NonNull
  public static PrescriptionFragmentDirections$NavigateToConsultationNoteFragment navigateToConsultationNoteFragment(@NonNull String appointmentId) {
    return new PrescriptionFragmentDirections$NavigateToConsultationNoteFragment(appointmentId);
  }

  @NonNull
  public static PrescriptionFragmentDirections$NavigateToCertificateFragment navigateToCertificateFragment(@NonNull String appointmentId) {
    return new PrescriptionFragmentDirections$NavigateToCertificateFragment(appointmentId);
  }
}
