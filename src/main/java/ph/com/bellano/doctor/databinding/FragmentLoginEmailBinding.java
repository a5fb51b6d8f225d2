/*
 * Gives typed access to the email sign-in screen under a ScrollView root. Its views are a logo,
 * email and password TextInputEditTexts, forgot-password and sign-up text views, a continue button
 * and agreement text. inflate builds the view tree, and bind resolves all seven children by id in
 * declaration order. The first absent id stops the search and is reported by resource name in a
 * NullPointerException. The class holds the views and sets no text or listeners.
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

public final class FragmentLoginEmailBinding implements ViewBinding {
  /**
   * This is what getRoot returns. The cast in bind requires the layout root to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView loginLogoImageView;

  /**
   * The email and password fields share one type, so the layout ids alone decide which input each
   * field gets; bind cannot tell them apart.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final TextView agreementTextView;

  private FragmentLoginEmailBinding(@NonNull ScrollView rootView, @NonNull ImageView loginLogoImageView, @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText passwordEditText, @NonNull TextView forgotPasswordTextView, @NonNull MaterialButton continueButton, @NonNull TextView signUpTextView, @NonNull TextView agreementTextView) {
    this.rootView = rootView;
    this.loginLogoImageView = loginLogoImageView;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.continueButton = continueButton;
    this.signUpTextView = signUpTextView;
    this.agreementTextView = agreementTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent, when given, only lends layout params until
    // addView below.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing view's id here.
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

      // Example: if the logo and email field are found but passwordEditText is not, id stays
      // R.id.passwordEditText and the four later views are never searched.
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.signUpTextView;
      TextView signUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTextView == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every constructor argument is non-null.
      return new FragmentLoginEmailBinding((ScrollView) rootView, loginLogoImageView, emailEditText, passwordEditText, forgotPasswordTextView, continueButton, signUpTextView, agreementTextView);
    }
    // getResourceName turns the numeric id into package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
