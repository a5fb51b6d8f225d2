package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both arguments are TextViews, so their order matters. getRoot returns the first one, rootView.
 */
public final class AdapterHistoryOrderBinding implements ViewBinding {

	public final TextView rootTextView;

	@NonNull
	public final TextView valueTextView;

	public AdapterHistoryOrderBinding(@NonNull TextView rootView,
			@NonNull TextView valueTextView) {
		this.rootTextView = rootView;
		this.valueTextView = valueTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootTextView;
	}

}
