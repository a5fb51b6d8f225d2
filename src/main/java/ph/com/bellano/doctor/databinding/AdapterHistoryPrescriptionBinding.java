/*
 * Gives a prescription history row typed access to three text views. Either inflate overload
 * builds adapter_history_prescription and forwards its root to bind. bind finds nameCountTextView,
 * brandNameTextView and descriptionTextView in that order, and on the first absent one throws a
 * NullPointerException with its resource name instead of returning.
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

public final class AdapterHistoryPrescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameCountTextView;

  @NonNull
  public final TextView brandNameTextView;

  @NonNull
  public final TextView descriptionTextView;

  private AdapterHistoryPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView nameCountTextView, @NonNull TextView brandNameTextView, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.nameCountTextView = nameCountTextView;
    this.brandNameTextView = brandNameTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller attaches the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the row root; the addView below attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_history_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return below and falls through to building the error
    // message.
    missingId: {
      id = R.id.nameCountTextView;
      // Only rootView's children are searched; a view of another class fails this TextView
      // assignment.
      TextView nameCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameCountTextView == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even with all three views present.
      return new AdapterHistoryPrescriptionBinding((LinearLayout) rootView, nameCountTextView, brandNameTextView, descriptionTextView);
    }
    // getResourceName yields a package:id/entry name; for example, a missing description view
    // gives a name ending in id/descriptionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
