/*
 * Navigation action for R.id.navigateToCertificateFragment that carries one appointmentId string,
 * which getArguments turns into a Bundle. Equality and hashing cover both the argument and the
 * action id.
 */
package ph.com.bellano.doctor.ui.clinicalnote.consultation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ConsultationNoteFragmentDirections$NavigateToCertificateFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The value is stored as given, with no null check, so a null appointmentId is kept and later
     * written to the Bundle as a null string.
     */
    public ConsultationNoteFragmentDirections$NavigateToCertificateFragment(String appointmentId) {
        this.arguments.put("appointmentId", appointmentId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor puts the key, so unless the public map has been altered the Bundle gets
        // an appointmentId entry.
        if (arguments.containsKey("appointmentId")) {
            String appointmentId = (String) arguments.get("appointmentId");
            __result.putString("appointmentId", appointmentId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToCertificateFragment;
    }

    @SuppressWarnings("unchecked")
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
        ConsultationNoteFragmentDirections$NavigateToCertificateFragment that =
                (ConsultationNoteFragmentDirections$NavigateToCertificateFragment) object;
        if (arguments.containsKey("appointmentId")
                != that.arguments.containsKey("appointmentId")) {
            return false;
        }
        // This comparison is null-safe: two null ids are equal, and a null id never equals a
        // non-null one.
        if (getAppointmentId() != null ? !getAppointmentId().equals(that.getAppointmentId()) : that.getAppointmentId() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getAppointmentId() != null ? getAppointmentId().hashCode() : 0);
        // The action id is folded in after the argument. With a null appointmentId the result is
        // 31 * (31 * 1 + 0) + actionId = 961 + actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "NavigateToCertificateFragment(actionId=" + getActionId() + "){"
                + "appointmentId=" + getAppointmentId()
                + "}";
    }
}
