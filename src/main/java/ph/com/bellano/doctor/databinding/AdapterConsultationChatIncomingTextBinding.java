/*
 * Gives an incoming chat text row typed access to its message and time views. inflate builds
 * adapter_consultation_chat_incoming_text and calls bind. bind checks each view right after
 * looking it up and throws a NullPointerException naming that view before trying the next.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of adapter_consultation_chat_incoming_text.xml that the code reads.
 */
public final class AdapterConsultationChatIncomingTextBinding implements ViewBinding {

	/**
	 * Returned by getRoot; bind casts the root to LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView textTextView;

	@NonNull
	public final TextView timeTextView;

	private AdapterConsultationChatIncomingTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textTextView, @NonNull TextView timeTextView) {
		this.rootView = rootView;
		this.textTextView = textTextView;
		this.timeTextView = timeTextView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AdapterConsultationChatIncomingTextBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdapterConsultationChatIncomingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so that the row root, not parent, comes back for bind. Attaching
		// afterwards needs a non-null parent.
		View root = inflater.inflate(R.layout.adapter_consultation_chat_incoming_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdapterConsultationChatIncomingTextBinding bind(@NonNull View rootView) {
		// rootView.findViewById checks rootView itself as well as every descendant, so the root
		// could match this id too.
		TextView textTextView = rootView.findViewById(R.id.textTextView);
		if (textTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textTextView));
		}
		TextView timeTextView = rootView.findViewById(R.id.timeTextView);
		if (timeTextView == null) {
			// Reached only after textTextView was found, so this message names timeTextView's id.
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeTextView));
		}
		// Only a LinearLayout root passes this cast.
		return new AdapterConsultationChatIncomingTextBinding((LinearLayout) rootView, textTextView, timeTextView);
	}
}
