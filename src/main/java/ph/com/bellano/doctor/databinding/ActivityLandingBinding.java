/*
 * Wraps the root of the activity_landing layout, with no child references and no required-view
 * checks.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLandingBinding implements ViewBinding {

	public final View rootView;

	public ActivityLandingBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}


	@NonNull
	public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the caller must attach the returned root itself.
		return new ActivityLandingBinding(inflater.inflate(ph.com.bellano.doctor.R.layout.activity_landing, null, false));
	}
}
