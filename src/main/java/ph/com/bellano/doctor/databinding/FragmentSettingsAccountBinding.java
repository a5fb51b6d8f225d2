package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an account settings screen, rooted at a LinearLayout.
 */
public final class FragmentSettingsAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite the Button suffix, this is a ConstraintLayout container, not a Button widget. Only
   * ConstraintLayout and View methods apply.
   */
  @NonNull
  public final ConstraintLayout aboutTextViewButton;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ConstraintLayout logoutTextViewButton;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout passwordTextViewButton;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final ConstraintLayout profileTextViewButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionTextView;

  // The toolbar is accepted but not kept.
  public FragmentSettingsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout aboutTextViewButton, @NonNull TextView aboutTextView,
      @NonNull TextView emailTextView, @NonNull ConstraintLayout logoutTextViewButton,
      @NonNull TextView logoutTextView, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout passwordTextViewButton, @NonNull TextView passwordTextView,
      @NonNull TextView phoneTextView, @NonNull ConstraintLayout profileTextViewButton,
      @NonNull TextView titleTextView, @NonNull TextView versionTextView,
      @NonNull Toolbar toolbar) {
    // The toolbar is the last parameter. The TextView parameters can be swapped without a compile
    // error, so keep their order aligned with the fields.
    this.rootView = rootView;
    this.aboutTextViewButton = aboutTextViewButton;
    this.aboutTextView = aboutTextView;
    this.emailTextView = emailTextView;
    this.logoutTextViewButton = logoutTextViewButton;
    this.logoutTextView = logoutTextView;
    this.nameTextView = nameTextView;
    this.passwordTextViewButton = passwordTextViewButton;
    this.passwordTextView = passwordTextView;
    this.phoneTextView = phoneTextView;
    this.profileTextViewButton = profileTextViewButton;
    this.titleTextView = titleTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is always the LinearLayout passed in.
    return rootView;
  }
}
