package ph.com.bellano.doctor;

import androidx.annotation.NonNull;

/**
 * The actions that leave NavGraphMain, each as its NavDirections.
 */
public class NavGraphMainDirections {
  private NavGraphMainDirections() {
  }

  @NonNull
  public static NavGraphMainDirections$NavigateToConsultationChatHistoryFragment navigateToConsultationChatHistoryFragment(@NonNull String appointmentId) {
    return new NavGraphMainDirections$NavigateToConsultationChatHistoryFragment(appointmentId);
  }

}
