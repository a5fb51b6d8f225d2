/*
 * Wraps activity_on_call_patient_file in an object exposing its toolbar, list and placeholder
 * text. inflate builds the tree and delegates to bind. bind looks up each view and throws at the
 * first one it cannot find, so a returned binding holds all three.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of activity_on_call_patient_file.xml that the code reads.
 */
public final class ActivityOnCallPatientFileBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView placeholderTextView;

	private ActivityOnCallPatientFileBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull TextView placeholderTextView) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;
		this.placeholderTextView = placeholderTextView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityOnCallPatientFileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityOnCallPatientFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_on_call_patient_file, parent, false);
		if (attachToParent) {
			// attachToParent true needs a non-null parent, since addView is called on it directly.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityOnCallPatientFileBinding bind(@NonNull View rootView) {
		// Uses View.findViewById, which also tests the root itself, rather than searching only
		// beneath it.
		Toolbar toolbar = rootView.findViewById(R.id.toolbar);
		if (toolbar == null) {
			// Each check throws on its own with the resource name of its id, so the message names
			// the first absent view in toolbar, list, placeholder order.
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
		}
		RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
		if (recyclerView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
		}
		TextView placeholderTextView = rootView.findViewById(R.id.placeholderTextView);
		if (placeholderTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeholderTextView));
		}
		// A root that is not a LinearLayout fails this cast with ClassCastException, even after
		// every lookup has passed.
		return new ActivityOnCallPatientFileBinding((LinearLayout) rootView, toolbar, recyclerView, placeholderTextView);
	}
}
