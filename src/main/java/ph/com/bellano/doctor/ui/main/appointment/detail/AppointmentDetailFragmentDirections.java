package ph.com.bellano.doctor.ui.main.appointment.detail;

import androidx.annotation.NonNull;

/**
 * The actions that leave AppointmentDetailFragment, each as its NavDirections.
 */
public class AppointmentDetailFragmentDirections {
  private AppointmentDetailFragmentDirections() {
  }

  @NonNull
  public static AppointmentDetailFragmentDirections$NavigateToAppointmentFileFragment navigateToAppointmentFileFragment() {
    return new AppointmentDetailFragmentDirections$NavigateToAppointmentFileFragment();
  }

}
