/*
 * Gives an on-call patient file row typed access to its name and size text views and its download
 * image. inflate builds adapter_on_call_patient_file and hands the root to bind. bind checks each
 * of the three views as soon as it is looked up and throws a NullPointerException naming that
 * view, so later views are not searched after a failure.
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
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

/**
 * Holds the views of adapter_on_call_patient_file.xml that the code reads.
 */
public final class AdapterOnCallPatientFileBinding implements ViewBinding {

	/**
	 * Returned by getRoot as a LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView nameTextView;

	@NonNull
	public final TextView sizeTextView;

	@NonNull
	public final ImageView downloadImageView;

	private AdapterOnCallPatientFileBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView, @NonNull TextView sizeTextView, @NonNull ImageView downloadImageView) {
		this.rootView = rootView;
		this.nameTextView = nameTextView;
		this.sizeTextView = sizeTextView;
		this.downloadImageView = downloadImageView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AdapterOnCallPatientFileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdapterOnCallPatientFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Left unattached so the call returns the row root for bind. When attachToParent is true,
		// parent must be non-null.
		View root = inflater.inflate(R.layout.adapter_on_call_patient_file, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdapterOnCallPatientFileBinding bind(@NonNull View rootView) {
		// rootView.findViewById matches rootView itself or any descendant carrying this id.
		TextView nameTextView = rootView.findViewById(R.id.nameTextView);
		if (nameTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameTextView));
		}
		TextView sizeTextView = rootView.findViewById(R.id.sizeTextView);
		if (sizeTextView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sizeTextView));
		}
		// Reached only after the name and size views were found; an absent download view throws
		// with its own resource name.
		ImageView downloadImageView = rootView.findViewById(R.id.downloadImageView);
		if (downloadImageView == null) {
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.downloadImageView));
		}
		// Only a LinearLayout root passes this cast.
		return new AdapterOnCallPatientFileBinding((LinearLayout) rootView, nameTextView, sizeTextView, downloadImageView);
	}
}
