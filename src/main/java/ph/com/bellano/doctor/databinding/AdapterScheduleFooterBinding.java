/*
 * Inflates the adapter_schedule_footer layout and binds its addButton, and bind throws when the
 * button is missing.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * ConstraintLayout root with one action button. getRoot returns the layout, not addButton.
 */
public final class AdapterScheduleFooterBinding implements ViewBinding {

	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatButton addButton;

	/**
	 * Public and unchecked, so only bind guarantees that addButton was actually found.
	 */
	public AdapterScheduleFooterBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatButton addButton) {
		this.rootLayout = rootView;
		this.addButton = addButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static AdapterScheduleFooterBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses no parent and does not attach, so the caller places getRoot.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdapterScheduleFooterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only shapes layout parameters; with attachToParent true it must be non-null
		// for addView.
		View root = inflater.inflate(R.layout.adapter_schedule_footer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdapterScheduleFooterBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.addButton;
			// The view under this ID must be an AppCompatButton, or the assignment throws
			// ClassCastException.
			AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
			if (addButton == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout for this cast to pass.
			return new AdapterScheduleFooterBinding((ConstraintLayout) rootView, addButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
