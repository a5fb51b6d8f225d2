/*
 * Describes one navigation action that opens the consultation chat history screen and carries a
 * required appointmentId string. The constructor rejects null and stores the id in a map.
 * getArguments copies the id into a Bundle, and equality and hashing combine it with the fixed
 * action id.
 */
package ph.com.bellano.doctor;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavGraphMainDirections$NavigateToConsultationChatHistoryFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NavGraphMainDirections$NavigateToConsultationChatHistoryFragment(String str) {
        if (str == null) {
            throw new IllegalArgumentException("Argument \"appointmentId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("appointmentId", str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavGraphMainDirections$NavigateToConsultationChatHistoryFragment navGraphMainDirections$NavigateToConsultationChatHistoryFragment = (NavGraphMainDirections$NavigateToConsultationChatHistoryFragment) obj;
        if (this.arguments.containsKey("appointmentId") != navGraphMainDirections$NavigateToConsultationChatHistoryFragment.arguments.containsKey("appointmentId")) {
            return false;
        }
        // The ids are compared null-safely first, and only when they match does the action id
        // decide equality.
        if (getAppointmentId() == null ? navGraphMainDirections$NavigateToConsultationChatHistoryFragment.getAppointmentId() == null : getAppointmentId().equals(navGraphMainDirections$NavigateToConsultationChatHistoryFragment.getAppointmentId())) {
            return getActionId() == navGraphMainDirections$NavigateToConsultationChatHistoryFragment.getActionId();
        }
        return false;
    }

    public final String getAppointmentId() {
        return (String) this.arguments.get("appointmentId");
    }

    public final int getActionId() {
        return R.id.navigateToConsultationChatHistoryFragment;
    }

    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are copied, so a map without the key yields an empty
        // Bundle.
        if (this.arguments.containsKey("appointmentId")) {
            bundle.putString("appointmentId", (String) this.arguments.get("appointmentId"));
        }
        return bundle;
    }

    public final int hashCode() {
        // The hash starts from 31 plus the id hash and then folds in the action id: an id hashing
        // to 5 with action id 7 gives (5+31)*31+7 = 1123.
        return (((getAppointmentId() != null ? getAppointmentId().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public final String toString() {
        return "NavigateToConsultationChatHistoryFragment(actionId=" + getActionId() + "){appointmentId=" + getAppointmentId() + "}";
    }
}
