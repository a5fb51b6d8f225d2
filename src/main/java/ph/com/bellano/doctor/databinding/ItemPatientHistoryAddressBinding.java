/*
 * Gives typed access to the two address text views in the item_patient_history_address layout.
 * inflate creates the views and delegates to bind. bind looks up the permanent address view first,
 * then the present address view. It throws, naming the first one it cannot find.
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

public final class ItemPatientHistoryAddressBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permanentAddressTextView;

  @NonNull
  public final TextView presentAddressTextView;

  private ItemPatientHistoryAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView permanentAddressTextView, @NonNull TextView presentAddressTextView) {
    this.rootView = rootView;
    this.permanentAddressTextView = permanentAddressTextView;
    this.presentAddressTextView = presentAddressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static ItemPatientHistoryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientHistoryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_patient_history_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientHistoryAddressBinding bind(@NonNull View rootView) {
    int id;
    // If permanentAddressTextView is present but presentAddressTextView is not, the break leaves
    // id as R.id.presentAddressTextView. That view is then named in the exception.
    missingId: {
      id = R.id.permanentAddressTextView;
      TextView permanentAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (permanentAddressTextView == null) {
        break missingId;
      }

      id = R.id.presentAddressTextView;
      TextView presentAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (presentAddressTextView == null) {
        break missingId;
      }

      // Both lookups succeeded, so the final fields are non-null.
      return new ItemPatientHistoryAddressBinding((LinearLayout) rootView, permanentAddressTextView, presentAddressTextView);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
