/*
 * Binds the item_patient_history_detail layout: one image view and eight text views for a
 * patient's details. inflate builds the view tree and hands its root to bind. bind resolves the
 * nine children in a fixed order and creates the binding only if every lookup succeeds. At the
 * first failure it throws, naming that child, and skips the remaining lookups.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ItemPatientHistoryDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound as an ImageView; the other eight are TextViews.
   */
  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView suffixTextView;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView nationalityTextView;

  @NonNull
  public final TextView religionTextView;

  @NonNull
  public final TextView civilStatusTextView;

  /**
   * Private, so instances come only from bind, which guarantees that all ten arguments are
   * non-null.
   */
  private ItemPatientHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImageView, @NonNull TextView fullNameTextView, @NonNull TextView suffixTextView, @NonNull TextView birthdayTextView, @NonNull TextView ageTextView, @NonNull TextView genderTextView, @NonNull TextView nationalityTextView, @NonNull TextView religionTextView, @NonNull TextView civilStatusTextView) {
    this.rootView = rootView;
    this.profileImageView = profileImageView;
    this.fullNameTextView = fullNameTextView;
    this.suffixTextView = suffixTextView;
    this.birthdayTextView = birthdayTextView;
    this.ageTextView = ageTextView;
    this.genderTextView = genderTextView;
    this.nationalityTextView = nationalityTextView;
    this.religionTextView = religionTextView;
    this.civilStatusTextView = civilStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new tree unattached, with no parent to derive layout params from.
   */
  @NonNull
  public static ItemPatientHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the parent serves only for layout params. addView below
    // attaches only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_patient_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is profileImageView, fullNameTextView, suffixTextView, birthdayTextView,
    // ageTextView, genderTextView, nationalityTextView, religionTextView, civilStatusTextView. For
    // example, if the first three are found but birthdayTextView is not, the break leaves id as
    // R.id.birthdayTextView. The remaining five are never looked up, so only the first gap in this
    // order is reported.
    missingId: {
      id = R.id.profileImageView;
      // findChildViewById yields null when no view below rootView has the id. Each check below
      // turns that null into a break.
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.suffixTextView;
      TextView suffixTextView = ViewBindings.findChildViewById(rootView, id);
      if (suffixTextView == null) {
        break missingId;
      }

      id = R.id.birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.nationalityTextView;
      TextView nationalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTextView == null) {
        break missingId;
      }

      id = R.id.religionTextView;
      TextView religionTextView = ViewBindings.findChildViewById(rootView, id);
      if (religionTextView == null) {
        break missingId;
      }

      id = R.id.civilStatusTextView;
      TextView civilStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (civilStatusTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups matched.
      return new ItemPatientHistoryDetailBinding((LinearLayout) rootView, profileImageView, fullNameTextView, suffixTextView, birthdayTextView, ageTextView, genderTextView, nationalityTextView, religionTextView, civilStatusTextView);
    }
    // Converts the stored id into its resource name, so in the example above the message ends with
    // id/birthdayTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
