/*
 * Builds the action objects for leaving the consultation note step toward prescription,
 * certificate or record. Only the record action takes no appointment id.
 */
package ph.com.bellano.doctor.ui.clinicalnote.consultation;

import androidx.annotation.NonNull;

// The actions that leave this destination (Safe Args form, written by hand).
public class ConsultationNoteFragmentDirections {
  /**
   * Private, because the class holds only static factories.
   */
  private ConsultationNoteFragmentDirections() {
  }

  @NonNull
  public static ConsultationNoteFragmentDirections$NavigateToPrescriptionFragment navigateToPrescriptionFragment(@NonNull String appointmentId) {
    return new ConsultationNoteFragmentDirections$NavigateToPrescriptionFragment(appointmentId);
  }

  @NonNull
  public static ConsultationNoteFragmentDirections$NavigateToCertificateFragment navigateToCertificateFragment(@NonNull String appointmentId) {
    return new ConsultationNoteFragmentDirections$NavigateToCertificateFragment(appointmentId);
  }

  @NonNull
  public static ConsultationNoteFragmentDirections$NavigateToRecordFragment navigateToRecordFragment() {
    // Unlike the two actions above, this one carries no arguments.
    return new ConsultationNoteFragmentDirections$NavigateToRecordFragment();
  }
}
