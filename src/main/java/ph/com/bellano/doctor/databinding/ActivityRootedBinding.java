package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The FrameLayout root and its message TextView are separate views. getRoot returns the
 * FrameLayout.
 */
public final class ActivityRootedBinding implements ViewBinding {

	public final FrameLayout rootLayout;

	@NonNull
	public final TextView messageTextView;

	public ActivityRootedBinding(@NonNull FrameLayout rootView,
			@NonNull TextView messageTextView) {
		this.rootLayout = rootView;
		this.messageTextView = messageTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

}
