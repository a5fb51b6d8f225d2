/*
 * Binds the adapter_patient_history_allergy layout, whose root is an AppCompatTextView and the
 * only view held.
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

public final class AdapterPatientHistoryAllergyBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private AdapterPatientHistoryAllergyBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    // getRoot returns the AppCompatTextView type, so callers can set text without a cast.
    return rootView;
  }

  @NonNull
  public static AdapterPatientHistoryAllergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientHistoryAllergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.adapter_patient_history_allergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientHistoryAllergyBinding bind(@NonNull View rootView) {
    // No child lookup exists that could fail, so this check alone turns a null root into a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    return new AdapterPatientHistoryAllergyBinding((AppCompatTextView) rootView);
  }
}
