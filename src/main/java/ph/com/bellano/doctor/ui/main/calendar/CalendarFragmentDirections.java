/*
 * Holds the calendar screen's one navigation route, which passes an appointment id on; the class
 * only groups the static factory and cannot be instantiated.
 */
package ph.com.bellano.doctor.ui.main.calendar;

import androidx.annotation.NonNull;

/**
 * The actions that leave CalendarFragment, each as its NavDirections.
 */
public class CalendarFragmentDirections {
  private CalendarFragmentDirections() {
  }

  @NonNull
  public static CalendarFragmentDirections$NavigateToAppointmentDetailFragment navigateToAppointmentDetailFragment(@NonNull String appointmentId) {
    return new CalendarFragmentDirections$NavigateToAppointmentDetailFragment(appointmentId);
  }

}
