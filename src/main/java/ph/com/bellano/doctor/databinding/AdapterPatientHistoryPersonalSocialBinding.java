/*
 * Binds one personal and social history row: a LinearLayout holding smoker, alcohol, drug, diet,
 * activity and remarks text views. Callers obtain an instance from either inflate overload, which
 * inflates the row layout, optionally adds it to a parent and then calls bind, or from bind alone
 * on a view inflated elsewhere. bind fetches the six children by ID in order and refuses to create
 * a binding if any one is missing.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterPatientHistoryPersonalSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView smokerTextView;

  @NonNull
  public final TextView alcoholTextView;

  @NonNull
  public final TextView drugTextView;

  @NonNull
  public final TextView dietTextView;

  @NonNull
  public final TextView activityTextView;

  @NonNull
  public final TextView remarksTextView;

  private AdapterPatientHistoryPersonalSocialBinding(@NonNull LinearLayout rootView, @NonNull TextView smokerTextView, @NonNull TextView alcoholTextView, @NonNull TextView drugTextView, @NonNull TextView dietTextView, @NonNull TextView activityTextView, @NonNull TextView remarksTextView) {
    this.rootView = rootView;
    this.smokerTextView = smokerTextView;
    this.alcoholTextView = alcoholTextView;
    this.drugTextView = drugTextView;
    this.dietTextView = dietTextView;
    this.activityTextView = activityTextView;
    this.remarksTextView = remarksTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientHistoryPersonalSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientHistoryPersonalSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_patient_history_personal_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientHistoryPersonalSocialBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early by break on the first null lookup; only when smoker through remarks
    // are all found does control reach the return. Example: a layout lacking dietTextView leaves
    // id equal to R.id.dietTextView and throws before activityTextView is looked up.
    missingId: {
      id = R.id.smokerTextView;
      TextView smokerTextView = ViewBindings.findChildViewById(rootView, id);
      if (smokerTextView == null) {
        break missingId;
      }

      id = R.id.alcoholTextView;
      TextView alcoholTextView = ViewBindings.findChildViewById(rootView, id);
      if (alcoholTextView == null) {
        break missingId;
      }

      id = R.id.drugTextView;
      TextView drugTextView = ViewBindings.findChildViewById(rootView, id);
      if (drugTextView == null) {
        break missingId;
      }

      id = R.id.dietTextView;
      TextView dietTextView = ViewBindings.findChildViewById(rootView, id);
      if (dietTextView == null) {
        break missingId;
      }

      id = R.id.activityTextView;
      TextView activityTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityTextView == null) {
        break missingId;
      }

      id = R.id.remarksTextView;
      TextView remarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new AdapterPatientHistoryPersonalSocialBinding((LinearLayout) rootView, smokerTextView, alcoholTextView, drugTextView, dietTextView, activityTextView, remarksTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
