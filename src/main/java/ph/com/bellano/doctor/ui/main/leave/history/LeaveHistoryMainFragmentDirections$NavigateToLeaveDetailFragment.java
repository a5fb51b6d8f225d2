/*
 * Describes the navigation action from LeaveHistoryMainFragment to LeaveDetailFragment, which
 * carries a required leaveId. The constructor stores the id in the argument map. getArguments
 * copies it into a new Bundle under the same "leaveId" key that LeaveDetailFragmentArgs.fromBundle
 * reads, and getActionId returns R.id.navigateToLeaveDetailFragment.
 */
package ph.com.bellano.doctor.ui.main.leave.history;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class LeaveHistoryMainFragmentDirections$NavigateToLeaveDetailFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LeaveHistoryMainFragmentDirections$NavigateToLeaveDetailFragment(@NonNull String leaveId) {
    if (leaveId == null) {
        throw new IllegalArgumentException("Argument \"leaveId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("leaveId", leaveId);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The constructor stores leaveId on every instance, so this branch is always taken, and each
    // call returns a new Bundle.
    if (arguments.containsKey("leaveId")) {
      String leaveId = (String) arguments.get("leaveId");
      __outBundle.putString("leaveId", leaveId);
    }
    return __outBundle;
  }

  @Override
  @IdRes
  public final int getActionId() {
    return R.id.navigateToLeaveDetailFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getLeaveId() {
    return (String) arguments.get("leaveId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LeaveHistoryMainFragmentDirections$NavigateToLeaveDetailFragment that = (LeaveHistoryMainFragmentDirections$NavigateToLeaveDetailFragment) object;
    if (arguments.containsKey("leaveId") != that.arguments.containsKey("leaveId")) {
      return false;
    }
    if (getLeaveId() != null ? !getLeaveId().equals(that.getLeaveId()) : that.getLeaveId() != null) {
      return false;
    }
    // Two actions with equal leaveId values still differ if their action ids differ.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With leaveId "a", this step gives 31 * 1 + 97 = 128, and the next gives 31 * 128 + actionId
    // = 3968 + actionId.
    result = 31 * result + (getLeaveId() != null ? getLeaveId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "NavigateToLeaveDetailFragment(actionId=" + getActionId() + "){"
        + "leaveId=" + getLeaveId()
        + "}";
  }
}
