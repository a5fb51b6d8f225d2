/*
 * Reads and holds the required leaveId navigation argument for LeaveDetailFragment. The
 * constructor is private, so fromBundle is the only way to build an instance. It rejects a bundle
 * that lacks the key or holds a null value, so getLeaveId returns a non-null string on every
 * instance it builds.
 */
package ph.com.bellano.doctor.ui.main.leave.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class LeaveDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; fromBundle stores leaveId as its only entry.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LeaveDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LeaveDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LeaveDetailFragmentArgs __result = new LeaveDetailFragmentArgs();
    if (CommonUtils.hasExtra(LeaveDetailFragmentArgs.class, bundle, "leaveId")) {
      String leaveId;
      leaveId = bundle.getString("leaveId");
      if (leaveId == null) {
        throw new IllegalArgumentException("Argument \"leaveId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leaveId", leaveId);
    } else {
      // A missing key is an error because leaveId has no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"leaveId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    LeaveDetailFragmentArgs that = (LeaveDetailFragmentArgs) object;
    if (arguments.containsKey("leaveId") != that.arguments.containsKey("leaveId")) {
      return false;
    }
    if (getLeaveId() != null ? !getLeaveId().equals(that.getLeaveId()) : that.getLeaveId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Consistent with equals, which compares only leaveId; for leaveId "a" the result is 31 * 1 +
    // 97 = 128.
    result = 31 * result + (getLeaveId() != null ? getLeaveId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LeaveDetailFragmentArgs{"
        + "leaveId=" + getLeaveId()
        + "}";
  }
}
