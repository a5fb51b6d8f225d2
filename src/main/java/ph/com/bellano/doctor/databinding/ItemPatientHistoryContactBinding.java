/*
 * Wraps the item_patient_history_contact layout and exposes its email and phone text views.
 * Inflating always ends in bind, which finds both views beneath the root. The binding is returned
 * only when both exist. Otherwise bind throws with the resource name of the missing one.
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

public final class ItemPatientHistoryContactBinding implements ViewBinding {
  /**
   * The cast in bind makes a LinearLayout top element a requirement of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView phoneTextView;

  private ItemPatientHistoryContactBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTextView, @NonNull TextView phoneTextView) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view with no parent layout params.
   */
  @NonNull
  public static ItemPatientHistoryContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientHistoryContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but never attaching through the inflater gives correct layout
    // params. The optional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_patient_history_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientHistoryContactBinding bind(@NonNull View rootView) {
    int id;
    // emailTextView is checked before phoneTextView, so if both are missing only emailTextView is
    // reported.
    missingId: {
      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      // Built only after both text views were found.
      return new ItemPatientHistoryContactBinding((LinearLayout) rootView, emailTextView, phoneTextView);
    }
    // Converts id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
