package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields or constructor, so every instance behaves identically.
 */
public final class AdapterDropdownItemMultilineBinding implements ViewBinding {

	// This binding keeps no root view.
	@Override
	public final View getRoot() {
		return null;
	}

}
