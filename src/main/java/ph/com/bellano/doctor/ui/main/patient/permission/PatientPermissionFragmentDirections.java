/*
 * Holds the patient permission screen's one navigation route, which carries the patient id onward;
 * the class only groups this static factory and is never instantiated.
 */
package ph.com.bellano.doctor.ui.main.patient.permission;

import androidx.annotation.NonNull;

/**
 * The actions that leave PatientPermissionFragment, each as its NavDirections.
 */
public class PatientPermissionFragmentDirections {
  private PatientPermissionFragmentDirections() {
  }

  @NonNull
  public static PatientPermissionFragmentDirections$NavigateToPatientRecordFragment navigateToPatientRecordFragment(@NonNull String patientId) {
    return new PatientPermissionFragmentDirections$NavigateToPatientRecordFragment(patientId);
  }

}
