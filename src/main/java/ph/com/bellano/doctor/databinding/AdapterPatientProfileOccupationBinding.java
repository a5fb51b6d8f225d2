package ph.com.bellano.doctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;

/**
 * Holds the employer, industry and present-job value views. bind also requires each matching label
 * view but does not keep it.
 */
public final class AdapterPatientProfileOccupationBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatTextView employerTextView;

	@NonNull
	public final AppCompatTextView industryTextView;

	@NonNull
	public final AppCompatTextView presentJobTextView;

	public AdapterPatientProfileOccupationBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView employerTextView,
			@NonNull AppCompatTextView industryTextView,
			@NonNull AppCompatTextView presentJobTextView) {
		this.rootLayout = rootView;
		this.employerTextView = employerTextView;
		this.industryTextView = industryTextView;
		this.presentJobTextView = presentJobTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static AdapterPatientProfileOccupationBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in field order and stop at the first null. id then still holds that view's
		// id.
		missingId: {
			id = R.id.employerLabelTextView;
			// Label views only prove the layout matches; they are dropped after the check.
			AppCompatTextView employerLabelTextView = ViewBindings.findChildViewById(rootView, id);
			if (employerLabelTextView == null) {
				break missingId;
			}

			id = R.id.employerTextView;
			AppCompatTextView employerTextView = ViewBindings.findChildViewById(rootView, id);
			if (employerTextView == null) {
				break missingId;
			}

			id = R.id.industryLabelTextView;
			AppCompatTextView industryLabelTextView = ViewBindings.findChildViewById(rootView, id);
			if (industryLabelTextView == null) {
				break missingId;
			}

			id = R.id.industryTextView;
			AppCompatTextView industryTextView = ViewBindings.findChildViewById(rootView, id);
			if (industryTextView == null) {
				break missingId;
			}

			id = R.id.presentJobLabelTextView;
			AppCompatTextView presentJobLabelTextView = ViewBindings.findChildViewById(rootView, id);
			if (presentJobLabelTextView == null) {
				break missingId;
			}

			id = R.id.presentJobTextView;
			AppCompatTextView presentJobTextView = ViewBindings.findChildViewById(rootView, id);
			if (presentJobTextView == null) {
				break missingId;
			}

			// Throws ClassCastException if rootView is not a ConstraintLayout.
			return new AdapterPatientProfileOccupationBinding((ConstraintLayout) rootView,
					employerTextView, industryTextView, presentJobTextView);
		}
		// Example message: "Missing required view with ID: package:id/industryTextView" when that
		// lookup is the first to fail.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
