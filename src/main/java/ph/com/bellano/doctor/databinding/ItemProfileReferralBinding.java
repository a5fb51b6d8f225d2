/*
 * Binds a referral summary section rooted at a ConstraintLayout: placeholder text, RecyclerView,
 * divider, title and view-all text. FragmentProfileLegacyBinding.bind calls its bind with the
 * included view, so ids such as titleTextView are searched within this section and not confused
 * with the outer layout's view of the same id.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;

public final class ItemProfileReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView placeholderTextView;

  @NonNull
  public final RecyclerView referralRecyclerView;

  @NonNull
  public final View titleDividerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView viewAllTextView;

  /**
   * Stores its arguments without checks; titleTextView and viewAllTextView share the TextView
   * type, so swapping them still compiles.
   */
  public ItemProfileReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView placeholderTextView, @NonNull RecyclerView referralRecyclerView,
      @NonNull View titleDividerView, @NonNull TextView titleTextView,
      @NonNull TextView viewAllTextView) {
    this.rootView = rootView;
    this.placeholderTextView = placeholderTextView;
    this.referralRecyclerView = referralRecyclerView;
    this.titleDividerView = titleDividerView;
    this.titleTextView = titleTextView;
    this.viewAllTextView = viewAllTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileReferralBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.placeholderTextView;
      AppCompatTextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      // Only the RecyclerView is looked up here; no adapter is attached.
      id = R.id.referralRecyclerView;
      RecyclerView referralRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (referralRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleDividerView;
      View titleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewAllTextView;
      TextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException after all five lookups
      // pass.
      return new ItemProfileReferralBinding((ConstraintLayout) rootView, placeholderTextView,
          referralRecyclerView, titleDividerView, titleTextView, viewAllTextView);
    }
    // Example: if referralRecyclerView is absent, the message ends in id/referralRecyclerView, and
    // the surrounding profile bind fails with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
