/*
 * Binds the four child views of dialog_consultation_incoming_call (two buttons and two text views)
 * to final fields. An instance comes from inflate or from bind on an existing root. inflate parses
 * the layout detached, optionally adds it to the parent, then delegates to bind, which checks each
 * ID in turn and throws on the first one it cannot find.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of dialog_consultation_incoming_call.xml that the code reads.
 */
public final class DialogConsultationIncomingCallBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button acceptButton;

	@NonNull
	public final Button declineButton;

	@NonNull
	public final TextView messageTextView;

	@NonNull
	public final TextView titleTextView;

	private DialogConsultationIncomingCallBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton, @NonNull Button declineButton, @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
		this.rootView = rootView;
		this.acceptButton = acceptButton;
		this.declineButton = declineButton;
		this.messageTextView = messageTextView;
		this.titleTextView = titleTextView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogConsultationIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogConsultationIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is consulted only for layout params here. Adding the view to it is the next
		// step, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_consultation_incoming_call, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogConsultationIncomingCallBinding bind(@NonNull View rootView) {
		// Unlike ViewBindings.findChildViewById, View.findViewById also tests the root itself, so
		// a root carrying one of these IDs would satisfy the lookup.
		Button acceptButton = rootView.findViewById(R.id.acceptButton);
		if (acceptButton == null) {
			// Each check throws at once, so later views are never searched once one is missing.
			// The message carries the full package:id/acceptButton resource name.
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.acceptButton));
		}
		Button declineButton = rootView.findViewById(R.id.declineButton);
		if (declineButton == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.declineButton));
		}
		TextView messageTextView = rootView.findViewById(R.id.messageTextView);
		if (messageTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageTextView));
		}
		TextView titleTextView = rootView.findViewById(R.id.titleTextView);
		if (titleTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleTextView));
		}
		return new DialogConsultationIncomingCallBinding((LinearLayout) rootView, acceptButton, declineButton, messageTextView, titleTextView);
	}
}
