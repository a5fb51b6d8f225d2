/*
 * Wraps the item_patient_history_identity_document layout, giving access to its list and to a
 * placeholder bound with WarningMessageLayoutBinding. Both inflate overloads end in bind. bind
 * first finds the placeholder's root and builds the nested binding, then finds the list. A missing
 * view stops bind with an exception that carries that view's resource name.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ItemPatientHistoryIdentityDocumentBinding implements ViewBinding {
  /**
   * The cast in bind requires a LinearLayout at the top of this layout, or a ClassCastException is
   * thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included placeholder is held as its own binding, so its inner views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final WarningMessageLayoutBinding itemPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemPatientHistoryIdentityDocumentBinding(@NonNull LinearLayout rootView, @NonNull WarningMessageLayoutBinding itemPlaceholder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemPlaceholder = itemPlaceholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached root with no parent layout params.
   */
  @NonNull
  public static ItemPatientHistoryIdentityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientHistoryIdentityDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false sets layout params without adding the
    // view. Adding is done below and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_patient_history_identity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientHistoryIdentityDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemPlaceholder;
      // The included layout's root is found here as a plain View and handed to the nested bind.
      View itemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceholder == null) {
        break missingId;
      }
      // Runs before recyclerView is checked, so this nested binding is created even if bind goes
      // on to throw.
      WarningMessageLayoutBinding binding_itemPlaceholder = WarningMessageLayoutBinding.bind(itemPlaceholder);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded, so neither field is null.
      return new ItemPatientHistoryIdentityDocumentBinding((LinearLayout) rootView, binding_itemPlaceholder, recyclerView);
    }
    // Turns id into the name of the view that was not found, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
