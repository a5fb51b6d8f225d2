package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and allergy views are both AppCompatTextView, so argument order matters. getRoot returns
 * the root.
 */
public final class AdapterPatientHistoryAllergyBinding implements ViewBinding {

	public final AppCompatTextView rootTextView;

	@NonNull
	public final AppCompatTextView allergyTextView;

	public AdapterPatientHistoryAllergyBinding(@NonNull AppCompatTextView rootView,
			@NonNull AppCompatTextView allergyTextView) {
		this.rootTextView = rootView;
		this.allergyTextView = allergyTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootTextView;
	}

}
