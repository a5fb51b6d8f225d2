package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root view is itself an EditText, stored as firstEditText. getRoot returns it, not
 * secondEditText.
 */
public final class AdapterOrderBinding implements ViewBinding {

	public final EditText firstEditText;

	@NonNull
	public final EditText secondEditText;

	public AdapterOrderBinding(@NonNull EditText rootView,
			@NonNull EditText secondEditText) {
		this.firstEditText = rootView;
		this.secondEditText = secondEditText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return firstEditText;
	}

}
