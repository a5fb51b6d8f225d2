package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with one action button. getRoot returns the layout, not actionButton.
 */
public final class AdapterScheduleFooterBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatButton actionButton;

	public AdapterScheduleFooterBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton actionButton) {
		this.rootLayout = rootView;
		this.actionButton = actionButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
