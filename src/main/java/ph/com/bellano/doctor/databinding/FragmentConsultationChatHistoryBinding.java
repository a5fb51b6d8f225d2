/*
 * Holds four views of the consultation chat history layout, a Toolbar, a chat RecyclerView and two
 * TextViews, under a LinearLayout root. inflate builds the tree and hands the root to bind. bind
 * looks up each id directly with findViewById and throws as soon as one is absent, instead of
 * carrying the failing id in a shared variable to a single exit.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of fragment_consultation_chat_history.xml that the code reads.
 */
public final class FragmentConsultationChatHistoryBinding implements ViewBinding {

	/**
	 * Kept private and exposed through getRoot typed as LinearLayout, so callers get the root
	 * without casting.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final RecyclerView chatRecyclerView;

	@NonNull
	public final TextView statusTextView;

	@NonNull
	public final TextView patientNameTextView;

	/**
	 * Private, so instances only come out of bind after all four views were found.
	 */
	private FragmentConsultationChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView chatRecyclerView, @NonNull TextView statusTextView, @NonNull TextView patientNameTextView) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.chatRecyclerView = chatRecyclerView;
		this.statusTextView = statusTextView;
		this.patientNameTextView = patientNameTextView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentConsultationChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentConsultationChatHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so bind receives the layout root; attaching happens through
		// addView only when attachToParent is true, and then parent must be non-null.
		View root = inflater.inflate(R.layout.fragment_consultation_chat_history, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentConsultationChatHistoryBinding bind(@NonNull View rootView) {
		// rootView.findViewById can also match the root itself and searches its whole subtree;
		// each absent view throws at once with its own resource name, checked in toolbar, list,
		// status, name order.
		Toolbar toolbar = rootView.findViewById(R.id.toolbar);
		if (toolbar == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
		}
		RecyclerView chatRecyclerView = rootView.findViewById(R.id.chatRecyclerView);
		if (chatRecyclerView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatRecyclerView));
		}
		TextView statusTextView = rootView.findViewById(R.id.statusTextView);
		if (statusTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusTextView));
		}
		TextView patientNameTextView = rootView.findViewById(R.id.patientNameTextView);
		if (patientNameTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.patientNameTextView));
		}
		// The cast throws ClassCastException if the inflated root is not a LinearLayout.
		return new FragmentConsultationChatHistoryBinding((LinearLayout) rootView, toolbar, chatRecyclerView, statusTextView, patientNameTextView);
	}
}
