/*
 * Holds the appointments home screen's one navigation route, which carries the chosen appointment
 * id; the private constructor makes the static factory the only entry point.
 */
package ph.com.bellano.doctor.ui.main.appointment.main;

import androidx.annotation.NonNull;

/**
 * The actions that leave AppointmentMainFragment, each as its NavDirections.
 */
public class AppointmentMainFragmentDirections {
  private AppointmentMainFragmentDirections() {
  }

  @NonNull
  public static AppointmentMainFragmentDirections$NavigateToAppointmentDetailFragment navigateToAppointmentDetailFragment(@NonNull String appointmentId) {
    return new AppointmentMainFragmentDirections$NavigateToAppointmentDetailFragment(appointmentId);
  }

}
