/*
 * Navigation action identified by R.id.navigateToRecordFragment that holds no argument map of its
 * own. NavDirections callers read getActionId and getArguments from it.
 */
package ph.com.bellano.doctor.ui.clinicalnote.consultation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ph.com.bellano.doctor.R;

// Every member except getActionId() ends by throwing.
public class ConsultationNoteFragmentDirections$NavigateToRecordFragment implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        throw null;
    }

    @Override
    public final int getActionId() {
        // This is a constant resource id, so it is the same for every instance.
        return R.id.navigateToRecordFragment;
    }

    @Override
    public final boolean equals(Object object) {
        // An identical reference returns true, and a null or a different class returns false,
        // before any further step.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConsultationNoteFragmentDirections$NavigateToRecordFragment that =
                (ConsultationNoteFragmentDirections$NavigateToRecordFragment) object;
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        getActionId();
        throw null;
    }
}
