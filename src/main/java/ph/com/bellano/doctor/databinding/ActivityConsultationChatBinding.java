/*
 * Binds activity_consultation_chat: inflate creates the tree and bind collects the toolbar, chat
 * list, message field, send image and the status and name texts from under the ConstraintLayout
 * root. A missing view stops bind with a NullPointerException naming its id, so a screen either
 * gets all six views or none.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of activity_consultation_chat.xml that the code reads.
 */
public final class ActivityConsultationChatBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final RecyclerView chatRecyclerView;

	@NonNull
	public final EditText messageEditText;

	@NonNull
	public final ImageView sendImageView;

	@NonNull
	public final TextView statusTextView;

	@NonNull
	public final TextView patientNameTextView;

	/**
	 * Private; bind passes every view only after its null check.
	 */
	private ActivityConsultationChatBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView chatRecyclerView, @NonNull EditText messageEditText, @NonNull ImageView sendImageView, @NonNull TextView statusTextView, @NonNull TextView patientNameTextView) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.chatRecyclerView = chatRecyclerView;
		this.messageEditText = messageEditText;
		this.sendImageView = sendImageView;
		this.statusTextView = statusTextView;
		this.patientNameTextView = patientNameTextView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the ConstraintLayout given to bind, the root of the layout.
		return rootView;
	}

	@NonNull
	public static ActivityConsultationChatBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent, so nothing is attached and root layout attributes that need parent layout
		// parameters have no effect.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityConsultationChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout parameters to the root; attachment happens only through
		// addView when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_consultation_chat, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityConsultationChatBinding bind(@NonNull View rootView) {
		// findViewById also checks rootView itself, then its descendants, and the view must be the
		// androidx Toolbar type or the assignment throws ClassCastException.
		Toolbar toolbar = rootView.findViewById(R.id.toolbar);
		if (toolbar == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
		}
		RecyclerView chatRecyclerView = rootView.findViewById(R.id.chatRecyclerView);
		if (chatRecyclerView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatRecyclerView));
		}
		// Checks run in field order, so if both messageEditText and sendImageView are missing only
		// messageEditText is named.
		EditText messageEditText = rootView.findViewById(R.id.messageEditText);
		if (messageEditText == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageEditText));
		}
		ImageView sendImageView = rootView.findViewById(R.id.sendImageView);
		if (sendImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendImageView));
		}
		// statusTextView and patientNameTextView are only found here; their text is left as the
		// layout sets it.
		TextView statusTextView = rootView.findViewById(R.id.statusTextView);
		if (statusTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusTextView));
		}
		TextView patientNameTextView = rootView.findViewById(R.id.patientNameTextView);
		if (patientNameTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.patientNameTextView));
		}
		// The cast requires rootView to be a ConstraintLayout.
		return new ActivityConsultationChatBinding((ConstraintLayout) rootView, toolbar, chatRecyclerView, messageEditText, sendImageView, statusTextView, patientNameTextView);
	}
}
