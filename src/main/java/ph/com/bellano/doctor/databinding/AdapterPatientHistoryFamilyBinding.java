/*
 * Wraps one inflated family-history row, a LinearLayout holding condition, relationship and remark
 * text views, so callers reach those children through final fields instead of repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind, which resolves each child by
 * ID and fails fast when one is absent; bind can also be called directly on a view that already
 * exists.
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

public final class AdapterPatientHistoryFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final TextView relationshipTextView;

  @NonNull
  public final TextView remarkTextView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private AdapterPatientHistoryFamilyBinding(@NonNull LinearLayout rootView, @NonNull TextView conditionTextView, @NonNull TextView relationshipTextView, @NonNull TextView remarkTextView) {
    this.rootView = rootView;
    this.conditionTextView = conditionTextView;
    this.relationshipTextView = relationshipTextView;
    this.remarkTextView = remarkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientHistoryFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientHistoryFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout parameters;
    // attaching is done by hand below, and with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.adapter_patient_history_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientHistoryFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      id = R.id.relationshipTextView;
      TextView relationshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTextView == null) {
        break missingId;
      }

      id = R.id.remarkTextView;
      TextView remarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarkTextView == null) {
        break missingId;
      }

      return new AdapterPatientHistoryFamilyBinding((LinearLayout) rootView, conditionTextView, relationshipTextView, remarkTextView);
    }
    // id still holds the lookup that failed, so the message names the first missing child in check
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
