/*
 * Holds the leave history screen's one navigation route, which carries a leave id onward; the
 * private constructor leaves the static factory as the only entry.
 */
package ph.com.bellano.doctor.ui.main.leave.history;

import androidx.annotation.NonNull;

/**
 * The actions that leave LeaveHistoryMainFragment, each as its NavDirections.
 */
public class LeaveHistoryMainFragmentDirections {
  private LeaveHistoryMainFragmentDirections() {
  }

  @NonNull
  public static LeaveHistoryMainFragmentDirections$NavigateToLeaveDetailFragment navigateToLeaveDetailFragment(@NonNull String leaveId) {
    return new LeaveHistoryMainFragmentDirections$NavigateToLeaveDetailFragment(leaveId);
  }

}
