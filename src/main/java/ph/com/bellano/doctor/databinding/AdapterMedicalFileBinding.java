/*
 * Binds the adapter_medical_file layout, a LinearLayout root plus an AppCompatTextView for the
 * file name, through inflate and bind; bind fails when that view is absent.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;

public final class AdapterMedicalFileBinding implements ViewBinding {

	public final LinearLayout rootLayout;

	@NonNull
	public final AppCompatTextView fileNameTextView;

	/**
	 * Public constructor with no checks; bind is the path that guarantees both views exist.
	 */
	public AdapterMedicalFileBinding(@NonNull LinearLayout rootView,
			@NonNull AppCompatTextView fileNameTextView) {
		this.rootLayout = rootView;
		this.fileNameTextView = fileNameTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

	@NonNull
	public static AdapterMedicalFileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdapterMedicalFileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToParent true, the parent must be non-null, as addView is called on it.
		View root = inflater.inflate(R.layout.adapter_medical_file, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdapterMedicalFileBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.fileNameTextView;
			// The view under this ID must be an AppCompatTextView, or the assignment throws
			// ClassCastException.
			AppCompatTextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
			if (fileNameTextView == null) {
				break missingId;
			}

			return new AdapterMedicalFileBinding((LinearLayout) rootView, fileNameTextView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
