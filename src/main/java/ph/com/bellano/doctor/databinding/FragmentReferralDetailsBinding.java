package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of a referral details screen, rooted at a LinearLayout.
 */
public final class FragmentReferralDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView doctorNameTextView;

  /**
   * Typed as a plain View, so only View methods are available on the divider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView notesTextView;

  @NonNull
  public final AppCompatTextView reasonTextView;

  @NonNull
  public final ShapeableImageView photoImageView;

  @NonNull
  public final AppCompatTextView referralIdTextView;

  @NonNull
  public final AppCompatTextView remarksTextView;

  @NonNull
  public final AppCompatTextView specialtyTextView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  // The toolbar is accepted but not kept.
  public FragmentReferralDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountTextView, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView doctorNameTextView, @NonNull View dividerView,
      @NonNull AppCompatTextView notesTextView, @NonNull AppCompatTextView reasonTextView,
      @NonNull ShapeableImageView photoImageView, @NonNull AppCompatTextView referralIdTextView,
      @NonNull AppCompatTextView remarksTextView, @NonNull AppCompatTextView specialtyTextView,
      @NonNull AppCompatTextView statusTextView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleTextView) {
    // Most parameters share AppCompatTextView. A swapped pair compiles but binds the wrong text
    // views.
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.doctorNameTextView = doctorNameTextView;
    this.dividerView = dividerView;
    this.notesTextView = notesTextView;
    this.reasonTextView = reasonTextView;
    this.photoImageView = photoImageView;
    this.referralIdTextView = referralIdTextView;
    this.remarksTextView = remarksTextView;
    this.specialtyTextView = specialtyTextView;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is always the LinearLayout given to the constructor.
    return rootView;
  }
}
