package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;

/**
 * Binding for a row of name, purpose and relationship values. bind also requires the label views
 * but keeps only the values.
 */
public final class AdapterPatientProfileEmergencyContactBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatTextView nameTextView;

	@NonNull
	public final AppCompatTextView purposeTextView;

	@NonNull
	public final AppCompatTextView relationshipTextView;

	public AdapterPatientProfileEmergencyContactBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView nameTextView,
			@NonNull AppCompatTextView purposeTextView,
			@NonNull AppCompatTextView relationshipTextView) {
		this.rootLayout = rootView;
		this.nameTextView = nameTextView;
		this.purposeTextView = purposeTextView;
		this.relationshipTextView = relationshipTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static AdapterPatientProfileEmergencyContactBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup. A break therefore leaves it naming the first view that was
		// not found.
		missingId: {
			id = R.id.nameLabelTextView;
			// Label views must exist for bind to succeed, but they are not stored in the binding.
			AppCompatTextView nameLabelTextView = ViewBindings.findChildViewById(rootView, id);
			if (nameLabelTextView == null) {
				break missingId;
			}

			id = R.id.nameTextView;
			AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
			if (nameTextView == null) {
				break missingId;
			}

			id = R.id.purposeLabelTextView;
			AppCompatTextView purposeLabelTextView = ViewBindings.findChildViewById(rootView, id);
			if (purposeLabelTextView == null) {
				break missingId;
			}

			id = R.id.purposeTextView;
			AppCompatTextView purposeTextView = ViewBindings.findChildViewById(rootView, id);
			if (purposeTextView == null) {
				break missingId;
			}

			id = R.id.relationshipLabelTextView;
			AppCompatTextView relationshipLabelTextView = ViewBindings.findChildViewById(rootView, id);
			if (relationshipLabelTextView == null) {
				break missingId;
			}

			id = R.id.relationshipTextView;
			AppCompatTextView relationshipTextView = ViewBindings.findChildViewById(rootView, id);
			if (relationshipTextView == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a ConstraintLayout.
			return new AdapterPatientProfileEmergencyContactBinding((ConstraintLayout) rootView,
					nameTextView, purposeTextView, relationshipTextView);
		}
		// The message has the form "Missing required view with ID: package:id/name". An id with no
		// resource makes getResourceName throw instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
