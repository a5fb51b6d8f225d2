/*
 * Holds typed references to four account settings rows under a LinearLayout root: change password,
 * deactivate, delete and edit account. Each row is a ConstraintLayout with a title TextView and a
 * hint TextView. There is no inflate or bind here, so the caller must find every view itself and
 * pass all fourteen arguments to the constructor, and nothing is checked for null.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Rows follow one pattern: a ConstraintLayout field, then its hint and title TextViews; the same
   * trio repeats for deactivate, delete and edit account.
   */
  @NonNull
  public final ConstraintLayout changePasswordConstraintLayout;

  @NonNull
  public final TextView changePasswordHintTextView;

  @NonNull
  public final TextView changePasswordTextView;

  @NonNull
  public final ConstraintLayout deactivateConstraintLayout;

  @NonNull
  public final TextView deactivateHintTextView;

  @NonNull
  public final TextView deactivateTextView;

  @NonNull
  public final ConstraintLayout deleteConstraintLayout;

  @NonNull
  public final TextView deleteHintTextView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final ConstraintLayout editAccountConstraintLayout;

  @NonNull
  public final TextView editAccountHintTextView;

  @NonNull
  public final TextView editAccountTextView;

  // The toolbar is accepted but not kept.
  public FragmentSettingsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout changePasswordConstraintLayout, @NonNull TextView changePasswordHintTextView,
      @NonNull TextView changePasswordTextView, @NonNull ConstraintLayout deactivateConstraintLayout,
      @NonNull TextView deactivateHintTextView, @NonNull TextView deactivateTextView,
      @NonNull ConstraintLayout deleteConstraintLayout, @NonNull TextView deleteHintTextView,
      @NonNull TextView deleteTextView, @NonNull ConstraintLayout editAccountConstraintLayout,
      @NonNull TextView editAccountHintTextView, @NonNull TextView editAccountTextView,
      @NonNull Toolbar toolbar) {
    // Eight of the child parameters are TextView, so swapped arguments compile silently; the field
    // each view lands in depends only on its position.
    this.rootView = rootView;
    this.changePasswordConstraintLayout = changePasswordConstraintLayout;
    this.changePasswordHintTextView = changePasswordHintTextView;
    this.changePasswordTextView = changePasswordTextView;
    this.deactivateConstraintLayout = deactivateConstraintLayout;
    this.deactivateHintTextView = deactivateHintTextView;
    this.deactivateTextView = deactivateTextView;
    this.deleteConstraintLayout = deleteConstraintLayout;
    this.deleteHintTextView = deleteHintTextView;
    this.deleteTextView = deleteTextView;
    this.editAccountConstraintLayout = editAccountConstraintLayout;
    this.editAccountHintTextView = editAccountHintTextView;
    this.editAccountTextView = editAccountTextView;
  }

  /**
   * Returns the stored root typed as View; apart from the constructor this is the only method.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
