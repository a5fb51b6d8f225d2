/*
 * Binds an appointment row rooted at a ConstraintLayout and exposes its patient name,
 * age-and-gender, reason and schedule texts. Only bind is offered, so the row must be inflated
 * elsewhere. bind checks five ids but stores four, because the chevron image must exist yet has no
 * field.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.com.bellano.doctor.R;

public final class ItemAppointmentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ageGenderTextView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final AppCompatTextView reasonTextView;

  @NonNull
  public final AppCompatTextView scheduleTextView;

  /**
   * Public, unchecked constructor with two TextView and two AppCompatTextView parameters; swapping
   * a same-typed pair still compiles.
   */
  public ItemAppointmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageGenderTextView, @NonNull TextView patientNameTextView,
      @NonNull AppCompatTextView reasonTextView, @NonNull AppCompatTextView scheduleTextView) {
    this.rootView = rootView;
    this.ageGenderTextView = ageGenderTextView;
    this.patientNameTextView = patientNameTextView;
    this.reasonTextView = reasonTextView;
    this.scheduleTextView = scheduleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ageGenderTextView;
      TextView ageGenderTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageGenderTextView == null) {
        break missingId;
      }

      // Required even though it is not kept: a row layout without chevronImageView makes bind
      // throw, and the found view is dropped.
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      AppCompatTextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      AppCompatTextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException after all five lookups
      // succeeded.
      return new ItemAppointmentDetailBinding((ConstraintLayout) rootView, ageGenderTextView,
          patientNameTextView, reasonTextView, scheduleTextView);
    }
    // Example: a missing reasonTextView leaves id there, and the message ends in
    // id/reasonTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
