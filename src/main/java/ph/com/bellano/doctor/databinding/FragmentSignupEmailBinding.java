/*
 * Binds a sign-up form whose root is a ScrollView holding a logo, email, password and
 * confirm-password inputs, an error text, a continue button and an agreement text. Both rootView
 * and the constructor are private, so instances come only from inflate or bind. The root is
 * reached through getRoot, which returns the ScrollView type directly.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ph.com.bellano.doctor.R;

public final class FragmentSignupEmailBinding implements ViewBinding {
  /**
   * Private, unlike several other bindings in this package; getRoot is the only way to reach it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView loginLogoImageView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView agreementTextView;

  /**
   * Private and unchecked; bind is its only caller and supplies non-null views after its lookups.
   */
  private FragmentSignupEmailBinding(@NonNull ScrollView rootView, @NonNull ImageView loginLogoImageView, @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText passwordEditText, @NonNull TextInputEditText confirmPasswordEditText, @NonNull TextView errorMessageTextView, @NonNull MaterialButton continueButton, @NonNull TextView agreementTextView) {
    this.rootView = rootView;
    this.loginLogoImageView = loginLogoImageView;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.errorMessageTextView = errorMessageTextView;
    this.continueButton = continueButton;
    this.agreementTextView = agreementTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, and attachToRoot false makes inflate return the
    // ScrollView root that bind expects; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_signup_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ScrollView root with all seven ids below it; the first missing id is the one reported.
   */
  @NonNull
  public static FragmentSignupEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginLogoImageView;
      ImageView loginLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoImageView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      // The three TextInputEditText arguments share a type, so their order must match the
      // constructor; the cast requires the root to be a ScrollView, otherwise ClassCastException.
      return new FragmentSignupEmailBinding((ScrollView) rootView, loginLogoImageView, emailEditText, passwordEditText, confirmPasswordEditText, errorMessageTextView, continueButton, agreementTextView);
    }
    // Example: a layout without confirmPasswordEditText leaves id at that value, so the message
    // ends in id/confirmPasswordEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
