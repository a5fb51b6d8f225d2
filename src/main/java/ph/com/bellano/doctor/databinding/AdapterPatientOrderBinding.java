/*
 * Binds the adapter_patient_order layout, whose AppCompatTextView root is also the order text
 * view.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ph.com.bellano.doctor.R;

public final class AdapterPatientOrderBinding implements ViewBinding {

	/**
	 * bind sets rootTextView and orderTextView from one view, so changes through either field
	 * affect the same widget.
	 */
	public final AppCompatTextView rootTextView;

	@NonNull
	public final AppCompatTextView orderTextView;

	public AdapterPatientOrderBinding(@NonNull AppCompatTextView rootView,
			@NonNull AppCompatTextView orderTextView) {
		this.rootTextView = rootView;
		this.orderTextView = orderTextView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootTextView;
	}

	@NonNull
	public static AdapterPatientOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AdapterPatientOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToParent true, the parent must be non-null, since addView is called on it.
		View root = inflater.inflate(R.layout.adapter_patient_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AdapterPatientOrderBinding bind(@NonNull View rootView) {
		// Rejects a null root up front, as no child lookup follows.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		AppCompatTextView orderTextView = (AppCompatTextView) rootView;
		// The one cast view is passed as both the root and the order text view.
		return new AdapterPatientOrderBinding(orderTextView, orderTextView);
	}
}
