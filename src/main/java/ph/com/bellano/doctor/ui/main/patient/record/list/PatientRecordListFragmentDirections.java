/*
 * Builds the single action from the patient record list to a record's details. Each call passes
 * the non-null appointment id into a new directions object.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list;

import androidx.annotation.NonNull;

/**
 * The actions that leave PatientRecordListFragment, each as its NavDirections.
 */
public class PatientRecordListFragmentDirections {
  /**
   * Private, so the class serves only as a holder of its static factory.
   */
  private PatientRecordListFragmentDirections() {
  }

  @NonNull
  public static PatientRecordListFragmentDirections$NavigateToPatientRecordDetailsFragment navigateToPatientRecordDetailsFragment(@NonNull String appointmentId) {
    return new PatientRecordListFragmentDirections$NavigateToPatientRecordDetailsFragment(appointmentId);
  }

}
