/*
 * Builds the chat screen binding: inflate creates the activity_chat tree and bind looks up ten
 * views under its ConstraintLayout root, throwing as soon as one is missing. The returned object
 * keeps direct references, so later code reads these fields instead of searching the tree again.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView;
import io.getstream.chat.android.ui.feature.messages.list.MessageListView;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of activity_chat.xml that the Stream chat screen reads.
 */
public final class ActivityChatBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The first three fields hold widgets from the chat UI library; the rest are plain platform
	 * views.
	 */
	@NonNull
	public final MessageListHeaderView messageListHeaderView;

	@NonNull
	public final MessageListView messageListView;

	@NonNull
	public final MessageComposerView messageComposerView;

	@NonNull
	public final TextView patientName;

	@NonNull
	public final TextView endChat;

	@NonNull
	public final TextView durationTime;

	@NonNull
	public final ImageView timeIcon;

	@NonNull
	public final ImageView backArrow;

	@NonNull
	public final LinearLayout idle;

	@NonNull
	public final TextView idleTime;

	/**
	 * Private, so bind is the only way to get an instance and every field is checked non-null
	 * first.
	 */
	private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull MessageListHeaderView messageListHeaderView, @NonNull MessageListView messageListView, @NonNull MessageComposerView messageComposerView, @NonNull TextView patientName, @NonNull TextView endChat, @NonNull TextView durationTime, @NonNull ImageView timeIcon, @NonNull ImageView backArrow, @NonNull LinearLayout idle, @NonNull TextView idleTime) {
		this.rootView = rootView;
		this.messageListHeaderView = messageListHeaderView;
		this.messageListView = messageListView;
		this.messageComposerView = messageComposerView;
		this.patientName = patientName;
		this.endChat = endChat;
		this.durationTime = durationTime;
		this.timeIcon = timeIcon;
		this.backArrow = backArrow;
		this.idle = idle;
		this.idleTime = idleTime;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// The root is the same view that bind was given.
		return rootView;
	}

	@NonNull
	public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root's layout attributes that need a parent's layout
		// parameters are ignored.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated against parent but never attached by the inflater; attachToParent
		// then adds it, so a caller asking to attach must pass a parent.
		View root = inflater.inflate(R.layout.activity_chat, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityChatBinding bind(@NonNull View rootView) {
		// findViewById searches rootView itself and all its descendants, taking the first match it
		// finds if an id repeats.
		MessageListHeaderView messageListHeaderView = rootView.findViewById(R.id.messageListHeaderView);
		if (messageListHeaderView == null) {
			// Each lookup throws at once with the resource name of its own id, so the order of
			// these checks decides which missing view is reported first.
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageListHeaderView));
		}
		MessageListView messageListView = rootView.findViewById(R.id.messageListView);
		if (messageListView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageListView));
		}
		MessageComposerView messageComposerView = rootView.findViewById(R.id.messageComposerView);
		if (messageComposerView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageComposerView));
		}
		TextView patientName = rootView.findViewById(R.id.patientName);
		if (patientName == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.patientName));
		}
		TextView endChat = rootView.findViewById(R.id.endChat);
		if (endChat == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.endChat));
		}
		TextView durationTime = rootView.findViewById(R.id.durationTime);
		if (durationTime == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.durationTime));
		}
		ImageView timeIcon = rootView.findViewById(R.id.timeIcon);
		if (timeIcon == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeIcon));
		}
		ImageView backArrow = rootView.findViewById(R.id.backArrow);
		if (backArrow == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backArrow));
		}
		// The view with this id must be a LinearLayout or a subclass, or the assignment throws
		// ClassCastException.
		LinearLayout idle = rootView.findViewById(R.id.idle);
		if (idle == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.idle));
		}
		TextView idleTime = rootView.findViewById(R.id.idleTime);
		if (idleTime == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.idleTime));
		}
		// The cast requires rootView to be the ConstraintLayout at the top of activity_chat.
		return new ActivityChatBinding((ConstraintLayout) rootView, messageListHeaderView, messageListView, messageComposerView, patientName, endChat, durationTime, timeIcon, backArrow, idle, idleTime);
	}
}
