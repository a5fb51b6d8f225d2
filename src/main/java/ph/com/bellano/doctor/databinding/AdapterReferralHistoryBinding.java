/*
 * Turns the adapter_referral_history layout into a typed holder whose five final TextView fields
 * are filled once by bind. Both inflate overloads end in bind. bind looks each view up by id in
 * declaration order and either returns a complete binding or throws naming the first id it could
 * not find, so no field is left null.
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

/**
 * Binds adapter_referral_history.xml: one referral: patient, referrer, reason, type and date.
 */
public final class AdapterReferralHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final TextView referrerTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final TextView dateTextView;

  private AdapterReferralHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView patientNameTextView, @NonNull TextView referrerTextView, @NonNull TextView reasonTextView, @NonNull TextView typeTextView, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.patientNameTextView = patientNameTextView;
    this.referrerTextView = referrerTextView;
    this.reasonTextView = reasonTextView;
    this.typeTextView = typeTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReferralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReferralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent,
    // while keeping the inflated view, not parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.adapter_referral_history, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced, so attachToParent true with a null parent
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReferralHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor call and
    // falls through to the error code after the block.
    missingId: {
      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.referrerTextView;
      TextView referrerTextView = ViewBindings.findChildViewById(rootView, id);
      if (referrerTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which getRoot then returns as is.
      return new AdapterReferralHistoryBinding((LinearLayout) rootView, patientNameTextView, referrerTextView, reasonTextView, typeTextView, dateTextView);
    }
    // getResourceName converts the numeric id into its readable resource name so the exception
    // message is meaningful. Example: a missing typeTextView is reported by that name, and
    // dateTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
