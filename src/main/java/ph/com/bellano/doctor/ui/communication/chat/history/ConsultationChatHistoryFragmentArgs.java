/*
 * Holds the navigation arguments for the consultation chat history screen. fromBundle reads them
 * from a Bundle into a map under the key "appointmentId". That is the only argument, and it is
 * required and non-null, so a built instance always holds a String for it. equals, hashCode and
 * toString all read it through getAppointmentId.
 */
package ph.com.bellano.doctor.ui.communication.chat.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class ConsultationChatHistoryFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the getter casts the stored value back to String.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  private ConsultationChatHistoryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConsultationChatHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConsultationChatHistoryFragmentArgs __result = new ConsultationChatHistoryFragmentArgs();
    // When hasExtra reports the key absent, the else branch throws; a present key mapped to null
    // also throws, and no default value is ever applied.
    if (CommonUtils.hasExtra(ConsultationChatHistoryFragmentArgs.class, bundle,  "appointmentId")) {
      String appointmentId;
      appointmentId = bundle.getString("appointmentId");
      if (appointmentId == null) {
        throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("appointmentId", appointmentId);
    } else {
      throw new IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GrazieInspection"})
  @NonNull
  public final String getAppointmentId() {
    return (String) arguments.get("appointmentId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ConsultationChatHistoryFragmentArgs that = (ConsultationChatHistoryFragmentArgs) object;
    // Two instances are unequal if only one of them holds the key; otherwise the ids are compared,
    // with null equal only to null.
    if (arguments.containsKey("appointmentId") != that.arguments.containsKey("appointmentId")) {
      return false;
    }
    return getAppointmentId() != null ? getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() == null;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Starts from 1, so an id "a" (hash 97) gives 31 + 97 = 128 and a null id gives 31.
    result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ConsultationChatHistoryFragmentArgs{"
        + "appointmentId=" + getAppointmentId()
        + "}";
  }
}
