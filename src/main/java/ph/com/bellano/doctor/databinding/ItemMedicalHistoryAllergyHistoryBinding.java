/*
 * Gives typed access to an allergy-history section: a subtitle, a content container, and four
 * pairs of placeholder text and RecyclerView, one pair each for drug, food, contact and other
 * allergies. inflate builds the view tree and passes its root to bind. bind resolves all ten IDs
 * in field order and constructs the binding only when none is missing; otherwise it throws with
 * the missing ID's resource name. This class sets no visibility or adapters on any of these views.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ItemMedicalHistoryAllergyHistoryBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot. It is the view passed to bind, and
   * contentLinearLayout is a different view found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView subTitleTextView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final AppCompatTextView drugPlaceholderTextView;

  @NonNull
  public final RecyclerView drugRecyclerView;

  @NonNull
  public final AppCompatTextView foodPlaceholderTextView;

  @NonNull
  public final RecyclerView foodRecyclerView;

  @NonNull
  public final AppCompatTextView contactPlaceholderTextView;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final AppCompatTextView otherPlaceholderTextView;

  @NonNull
  public final RecyclerView otherRecyclerView;

  /**
   * Private; bind is its only caller and passes views already checked for null, in the same order
   * as the fields.
   */
  private ItemMedicalHistoryAllergyHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView subTitleTextView, @NonNull LinearLayout contentLinearLayout, @NonNull AppCompatTextView drugPlaceholderTextView, @NonNull RecyclerView drugRecyclerView, @NonNull AppCompatTextView foodPlaceholderTextView, @NonNull RecyclerView foodRecyclerView, @NonNull AppCompatTextView contactPlaceholderTextView, @NonNull RecyclerView contactRecyclerView, @NonNull AppCompatTextView otherPlaceholderTextView, @NonNull RecyclerView otherRecyclerView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
    this.contentLinearLayout = contentLinearLayout;
    this.drugPlaceholderTextView = drugPlaceholderTextView;
    this.drugRecyclerView = drugRecyclerView;
    this.foodPlaceholderTextView = foodPlaceholderTextView;
    this.foodRecyclerView = foodRecyclerView;
    this.contactPlaceholderTextView = contactPlaceholderTextView;
    this.contactRecyclerView = contactRecyclerView;
    this.otherPlaceholderTextView = otherPlaceholderTextView;
    this.otherRecyclerView = otherRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHistoryAllergyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHistoryAllergyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent reaches the inflater only for layout params. Attaching is the separate addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medical_history_allergy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHistoryAllergyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its ID in id before searching, so a break leaves id at the first view not
    // found. If the drug and food views exist but contactPlaceholderTextView does not, id is
    // R.id.contactPlaceholderTextView and the lookups for the last three views never run.
    missingId: {
      id = R.id.subTitleTextView;
      // findChildViewById searches the descendants of rootView and never matches rootView itself.
      AppCompatTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.drugPlaceholderTextView;
      AppCompatTextView drugPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (drugPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.drugRecyclerView;
      RecyclerView drugRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drugRecyclerView == null) {
        break missingId;
      }

      id = R.id.foodPlaceholderTextView;
      AppCompatTextView foodPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.foodRecyclerView;
      RecyclerView foodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodRecyclerView == null) {
        break missingId;
      }

      id = R.id.contactPlaceholderTextView;
      AppCompatTextView contactPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherPlaceholderTextView;
      AppCompatTextView otherPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.otherRecyclerView;
      RecyclerView otherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemMedicalHistoryAllergyHistoryBinding((LinearLayout) rootView, subTitleTextView, contentLinearLayout, drugPlaceholderTextView, drugRecyclerView, foodPlaceholderTextView, foodRecyclerView, contactPlaceholderTextView, contactRecyclerView, otherPlaceholderTextView, otherRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
