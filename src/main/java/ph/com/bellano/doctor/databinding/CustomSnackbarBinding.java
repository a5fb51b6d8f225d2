package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or constructor, so all instances behave the same.
 */
public final class CustomSnackbarBinding implements ViewBinding {

	// This binding keeps no root view.
	@Override
	public final View getRoot() {
		return null;
	}

}
