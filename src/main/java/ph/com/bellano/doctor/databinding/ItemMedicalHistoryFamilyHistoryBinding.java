/*
 * Gives typed access to a family-history section: a subtitle, a FrameLayout content area, a
 * placeholder text view and a RecyclerView, under a LinearLayout root. inflate builds the view
 * tree and passes its root to bind. bind resolves the four IDs in order and either constructs the
 * binding or throws with the first missing ID's resource name.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ItemMedicalHistoryFamilyHistoryBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; it is the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final AppCompatTextView placeholderTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, after all four views are found.
   */
  private ItemMedicalHistoryFamilyHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView subTitleTextView, @NonNull FrameLayout contentFrameLayout, @NonNull AppCompatTextView placeholderTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
    this.contentFrameLayout = contentFrameLayout;
    this.placeholderTextView = placeholderTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHistoryFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHistoryFamilyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medical_history_family_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHistoryFamilyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first missing view. With
    // subTitleTextView and contentFrameLayout found but placeholderTextView missing, the message
    // names placeholderTextView and recyclerView is never searched.
    missingId: {
      id = R.id.subTitleTextView;
      // Searches only below rootView.
      AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentFrameLayout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      AppCompatTextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMedicalHistoryFamilyHistoryBinding((LinearLayout) rootView, subTitleTextView, contentFrameLayout, placeholderTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
