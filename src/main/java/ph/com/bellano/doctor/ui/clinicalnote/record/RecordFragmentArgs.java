/*
 * Turns the record screen's navigation Bundle into a small map holding the required appointmentId.
 * Instances come only from fromBundle, which throws IllegalArgumentException when the id is absent
 * or null. equals, hashCode and toString all read the id through getAppointmentId.
 */
package ph.com.bellano.doctor.ui.clinicalnote.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class RecordFragmentArgs implements NavArgs {
  /**
   * Contains only the "appointmentId" key, put there by fromBundle.
   */
  public final HashMap values = new HashMap<>();

  private RecordFragmentArgs() {
  }

  @NonNull
  public static RecordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecordFragmentArgs __result = new RecordFragmentArgs();
    // The key must be present; a present key with a null value is rejected on the next check, so a
    // returned instance never holds a null id.
    if (CommonUtils.hasExtra(RecordFragmentArgs.class, bundle, "appointmentId")) {
      String appointmentId;
      appointmentId = bundle.getString("appointmentId");
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("appointmentId", appointmentId);
    } else {
      throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getAppointmentId() {
    return (String) values.get("appointmentId");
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
    RecordFragmentArgs that = (RecordFragmentArgs) object;
    // Presence of the key is compared before the value, and the value by equals, so equal strings
    // from different bundles match.
    if (values.containsKey("appointmentId") != that.values.containsKey("appointmentId")) {
      return false;
    }
    if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For id "a" (hash 97) this gives 31 * 1 + 97 = 128.
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // An id of 42 prints as RecordFragmentArgs{appointmentId=42}.
    return "RecordFragmentArgs{"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
