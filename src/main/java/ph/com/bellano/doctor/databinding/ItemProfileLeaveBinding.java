/*
 * Binds a leave summary section rooted at a ConstraintLayout: an add button, a RecyclerView, a
 * placeholder text, a divider, a title, two totals with labels and a view-all text. It has only
 * bind, which FragmentProfileLegacyBinding.bind calls with the view found under
 * R.id.itemProfileLeave, so lookups run within that included view. Two image views are required by
 * bind but not kept in fields.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;

public final class ItemProfileLeaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addLeaveButton;

  @NonNull
  public final RecyclerView leaveRecyclerView;

  @NonNull
  public final AppCompatTextView placeholderTextView;

  /**
   * Plain View type, so a view of any class with this id passes; only presence matters.
   */
  @NonNull
  public final View titleDividerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalLeaveLabelTextView;

  @NonNull
  public final TextView totalLeaveMonthLabelTextView;

  @NonNull
  public final TextView totalLeaveMonthTextView;

  @NonNull
  public final TextView totalLeaveTextView;

  @NonNull
  public final TextView viewAllTextView;

  /**
   * Six consecutive TextView parameters, titleTextView through viewAllTextView, can be swapped
   * without a compile error, so keep their order identical to bind's call.
   */
  public ItemProfileLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addLeaveButton, @NonNull RecyclerView leaveRecyclerView,
      @NonNull AppCompatTextView placeholderTextView, @NonNull View titleDividerView,
      @NonNull TextView titleTextView, @NonNull TextView totalLeaveLabelTextView,
      @NonNull TextView totalLeaveMonthLabelTextView, @NonNull TextView totalLeaveMonthTextView,
      @NonNull TextView totalLeaveTextView, @NonNull TextView viewAllTextView) {
    this.rootView = rootView;
    this.addLeaveButton = addLeaveButton;
    this.leaveRecyclerView = leaveRecyclerView;
    this.placeholderTextView = placeholderTextView;
    this.titleDividerView = titleDividerView;
    this.titleTextView = titleTextView;
    this.totalLeaveLabelTextView = totalLeaveLabelTextView;
    this.totalLeaveMonthLabelTextView = totalLeaveMonthLabelTextView;
    this.totalLeaveMonthTextView = totalLeaveMonthTextView;
    this.totalLeaveTextView = totalLeaveTextView;
    this.viewAllTextView = viewAllTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLeaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.addLeaveButton;
      AppCompatButton addLeaveButton = ViewBindings.findChildViewById(rootView, id);
      if (addLeaveButton == null) {
        break missingId;
      }

      // The RecyclerView is found but not configured here; adapter setup is left to the owner.
      id = R.id.leaveRecyclerView;
      RecyclerView leaveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaveRecyclerView == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      AppCompatTextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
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

      // Required but dropped: without totalLeaveImageView in the layout bind throws, yet no field
      // exposes it.
      id = R.id.totalLeaveImageView;
      ImageView totalLeaveImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveImageView == null) {
        break missingId;
      }

      id = R.id.totalLeaveLabelTextView;
      TextView totalLeaveLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveLabelTextView == null) {
        break missingId;
      }

      // Also required without a field; with the two image lookups left out, the stored views keep
      // the constructor's order.
      id = R.id.totalLeaveMonthImageView;
      ImageView totalLeaveMonthImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveMonthImageView == null) {
        break missingId;
      }

      id = R.id.totalLeaveMonthLabelTextView;
      TextView totalLeaveMonthLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveMonthLabelTextView == null) {
        break missingId;
      }

      id = R.id.totalLeaveMonthTextView;
      TextView totalLeaveMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveMonthTextView == null) {
        break missingId;
      }

      id = R.id.totalLeaveTextView;
      TextView totalLeaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveTextView == null) {
        break missingId;
      }

      id = R.id.viewAllTextView;
      TextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextView == null) {
        break missingId;
      }

      // The root is cast before the ten views are passed, and a root that is not a
      // ConstraintLayout throws ClassCastException; a failure here also stops the
      // FragmentProfileLegacyBinding.bind that called it.
      return new ItemProfileLeaveBinding((ConstraintLayout) rootView, addLeaveButton,
          leaveRecyclerView, placeholderTextView, titleDividerView, titleTextView,
          totalLeaveLabelTextView, totalLeaveMonthLabelTextView, totalLeaveMonthTextView,
          totalLeaveTextView, viewAllTextView);
    }
    // Example: a section lacking viewAllTextView leaves id there and the message ends in
    // id/viewAllTextView; when called from the profile binding, the exception propagates out of
    // that bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
