package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;

/**
 * Holds the filename value view. bind also requires the filename label and viewImageView.
 */
public final class AdapterPatientProfileIdentifierBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatTextView filenameTextView;

	public AdapterPatientProfileIdentifierBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView filenameTextView) {
		this.rootLayout = rootView;
		this.filenameTextView = filenameTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static AdapterPatientProfileIdentifierBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the current lookup, so the thrown message names the first absent view.
		missingId: {
			id = R.id.filenameLabelTextView;
			AppCompatTextView filenameLabelTextView = ViewBindings.findChildViewById(rootView, id);
			if (filenameLabelTextView == null) {
				break missingId;
			}

			id = R.id.filenameTextView;
			AppCompatTextView filenameTextView = ViewBindings.findChildViewById(rootView, id);
			if (filenameTextView == null) {
				break missingId;
			}

			id = R.id.viewImageView;
			// viewImageView must exist for bind to succeed, but the binding does not keep it.
			ImageView viewImageView = ViewBindings.findChildViewById(rootView, id);
			if (viewImageView == null) {
				break missingId;
			}

			// The cast fails with ClassCastException if the root is not a ConstraintLayout.
			return new AdapterPatientProfileIdentifierBinding((ConstraintLayout) rootView,
					filenameTextView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
