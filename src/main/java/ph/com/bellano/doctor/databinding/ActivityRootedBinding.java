/*
 * Inflates the activity_rooted layout and binds its FrameLayout root and one message TextView,
 * throwing if the text view is missing.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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


	@NonNull
	public static ActivityRootedBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflated with no parent, and there is no bind method: inflate performs the lookup
		// itself, and the caller attaches the root.
		View root = inflater.inflate(ph.com.bellano.doctor.R.layout.activity_rooted, null, false);
		TextView messageTextView = root.findViewById(ph.com.bellano.doctor.R.id.messageTextView);
		if (messageTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ph.com.bellano.doctor.R.id.messageTextView));
		}
		// The root cast expects a FrameLayout; another root type throws ClassCastException.
		return new ActivityRootedBinding((FrameLayout) root, messageTextView);
	}
}
