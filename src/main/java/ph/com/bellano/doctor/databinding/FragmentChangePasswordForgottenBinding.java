/*
 * Gives typed access to a password reset form: a toolbar, two Material text input fields, an error
 * text view and a Material button, all under a LinearLayout. Both inflate overloads build the tree
 * and call bind, which resolves the five children in order and throws if any is absent. No
 * validation happens here; comparing the two entries, showing errors and handling the button
 * belong to the owner of the binding.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ph.com.bellano.doctor.R;

public final class FragmentChangePasswordForgottenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the edit fields are bound; any TextInputLayout around them has no field in this class.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  /**
   * Error text the caller fills; this class neither sets nor clears it.
   */
  @NonNull
  public final TextView errorMessageTextView;

  /**
   * Bare button reference; its click listener is set elsewhere.
   */
  @NonNull
  public final MaterialButton continueButton;

  private FragmentChangePasswordForgottenBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText passwordEditText, @NonNull TextInputEditText confirmPasswordEditText, @NonNull TextView errorMessageTextView, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.errorMessageTextView = errorMessageTextView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordForgottenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordForgottenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the form's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_change_password_forgotten, parent, false);
    // Passing true requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordForgottenBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a failed lookup leaves that id for the message, e.g. a
    // missing confirmPasswordEditText is reported even if later views are also absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChangePasswordForgottenBinding((LinearLayout) rootView, toolbar, passwordEditText, confirmPasswordEditText, errorMessageTextView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the five views fails here, when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
