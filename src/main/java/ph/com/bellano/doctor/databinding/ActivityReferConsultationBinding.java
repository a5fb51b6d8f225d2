package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root view, typed as a plain View. getRoot returns it unchanged.
 */
public final class ActivityReferConsultationBinding implements ViewBinding {

	public final View rootView;

	public ActivityReferConsultationBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
