/*
 * Binds activity_consultation_call_completed: bind finds the header text, close image and continue
 * button under the ConstraintLayout root and stops with a NullPointerException naming the first
 * one missing, and inflate creates the tree before calling bind.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of activity_consultation_call_completed.xml that the code reads.
 */
public final class ActivityConsultationCallCompletedBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView headerTextView;

	@NonNull
	public final ImageView closeImageView;

	@NonNull
	public final Button continueButton;

	/**
	 * Only bind calls this, after every view has been found.
	 */
	private ActivityConsultationCallCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerTextView, @NonNull ImageView closeImageView, @NonNull Button continueButton) {
		this.rootView = rootView;
		this.headerTextView = headerTextView;
		this.closeImageView = closeImageView;
		this.continueButton = continueButton;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityConsultationCallCompletedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityConsultationCallCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attach set to false so the single addView below is the only attachment;
		// passing true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_consultation_call_completed, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityConsultationCallCompletedBinding bind(@NonNull View rootView) {
		// Lookups run in field order; with headerTextView present but closeImageView absent the
		// exception names closeImageView.
		TextView headerTextView = rootView.findViewById(R.id.headerTextView);
		if (headerTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerTextView));
		}
		ImageView closeImageView = rootView.findViewById(R.id.closeImageView);
		if (closeImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeImageView));
		}
		// The view with this id must be a Button or a subclass, or the assignment throws
		// ClassCastException.
		Button continueButton = rootView.findViewById(R.id.continueButton);
		if (continueButton == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.continueButton));
		}
		// rootView must be a ConstraintLayout, the layout's root.
		return new ActivityConsultationCallCompletedBinding((ConstraintLayout) rootView, headerTextView, closeImageView, continueButton);
	}
}
