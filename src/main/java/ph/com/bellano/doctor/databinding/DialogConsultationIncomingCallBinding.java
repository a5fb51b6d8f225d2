package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

	private DialogConsultationIncomingCallBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton, @NonNull Button declineButton) {
		this.rootView = rootView;
		this.acceptButton = acceptButton;
		this.declineButton = declineButton;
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
		View root = inflater.inflate(R.layout.dialog_consultation_incoming_call, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogConsultationIncomingCallBinding bind(@NonNull View rootView) {
		Button acceptButton = rootView.findViewById(R.id.acceptButton);
		if (acceptButton == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.acceptButton));
		}
		Button declineButton = rootView.findViewById(R.id.declineButton);
		if (declineButton == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.declineButton));
		}
		return new DialogConsultationIncomingCallBinding((LinearLayout) rootView, acceptButton, declineButton);
	}
}
