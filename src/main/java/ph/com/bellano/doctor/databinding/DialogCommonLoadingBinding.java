/*
 * Pairs a FrameLayout root with a message TextView. There is no inflate or bind here, so the
 * caller must find both views and pass them to the constructor, which checks nothing.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonLoadingBinding implements ViewBinding {

	public final FrameLayout rootLayout;

	@NonNull
	public final TextView messageTextView;

	public DialogCommonLoadingBinding(@NonNull FrameLayout rootView,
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
