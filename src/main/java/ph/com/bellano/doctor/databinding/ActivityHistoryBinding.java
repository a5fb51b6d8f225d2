package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root and one FrameLayout container. getRoot returns the root, not the
 * container.
 */
public final class ActivityHistoryBinding implements ViewBinding {

	public final LinearLayout rootLayout;

	@NonNull
	public final FrameLayout contentContainer;

	public ActivityHistoryBinding(@NonNull LinearLayout rootView,
			@NonNull FrameLayout contentContainer) {
		this.rootLayout = rootView;
		this.contentContainer = contentContainer;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
