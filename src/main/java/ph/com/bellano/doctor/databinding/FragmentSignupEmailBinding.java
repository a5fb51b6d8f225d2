package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of an email signup step, rooted at a LinearLayout. It takes no toolbar.
 */
public final class FragmentSignupEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * This shares the type of emailEditText, so the two can be mixed up at construction without a
   * compile error.
   */
  @NonNull
  public final TextInputEditText confirmEmailEditText;

  @NonNull
  public final TextView emailLabelTextView;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * This is a plain EditText, unlike the two TextInputEditText email fields.
   */
  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView titleTextView;

  public FragmentSignupEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextInputEditText confirmEmailEditText,
      @NonNull TextView emailLabelTextView, @NonNull AppCompatButton nextButton,
      @NonNull EditText codeEditText, @NonNull TextView errorTextView,
      @NonNull TextView helperTextView, @NonNull TextView hintTextView,
      @NonNull ImageView iconImageView, @NonNull TextInputEditText emailEditText,
      @NonNull TextView titleTextView) {
    // confirmEmailEditText is passed before emailEditText. Keep that order, or each field will
    // hold the other's view.
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.confirmEmailEditText = confirmEmailEditText;
    this.emailLabelTextView = emailLabelTextView;
    this.nextButton = nextButton;
    this.codeEditText = codeEditText;
    this.errorTextView = errorTextView;
    this.helperTextView = helperTextView;
    this.hintTextView = hintTextView;
    this.iconImageView = iconImageView;
    this.emailEditText = emailEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
