package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and order views share a type, so swapping the arguments still compiles. getRoot returns
 * rootTextView.
 */
public final class AdapterPatientOrderBinding implements ViewBinding {

	public final AppCompatTextView rootTextView;

	@NonNull
	public final AppCompatTextView orderTextView;

	public AdapterPatientOrderBinding(@NonNull AppCompatTextView rootView,
			@NonNull AppCompatTextView orderTextView) {
		this.rootTextView = rootView;
		this.orderTextView = orderTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootTextView;
	}

}
