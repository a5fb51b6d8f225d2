/*
 * Gives typed access to the six children of dialog_edit_profile_verify_phone: a phone label, an
 * OtpTextView, three status text views and a continue button. inflate parses the layout,
 * optionally attaches it, and passes the root to bind. bind resolves the IDs one after another and
 * either returns a fully populated binding or throws naming the first ID it could not find.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import in.aabhasjindal.otptextview.OtpTextView;
import ph.com.bellano.doctor.R;

public final class DialogEditProfileVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final OtpTextView codeTextView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final TextView countDownTextView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Takes the views already resolved by bind; it is private, so no instance exists with a null
   * view.
   */
  private DialogEditProfileVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneTextView, @NonNull OtpTextView codeTextView, @NonNull TextView errorMessageTextView, @NonNull TextView resendCodeTextView, @NonNull TextView countDownTextView, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.phoneTextView = phoneTextView;
    this.codeTextView = codeTextView;
    this.errorMessageTextView = errorMessageTextView;
    this.resendCodeTextView = resendCodeTextView;
    this.countDownTextView = countDownTextView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_profile_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // phoneTextView is searched first; if it is absent, id still holds R.id.phoneTextView when the
    // block is left and no other lookup runs.
    missingId: {
      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      // findChildViewById searches inside the root's children but not the root itself, and the
      // generic return is cast to OtpTextView at this assignment.
      OtpTextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.resendCodeTextView;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.countDownTextView;
      TextView countDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for another root type.
      return new DialogEditProfileVerifyPhoneBinding((LinearLayout) rootView, phoneTextView, codeTextView, errorMessageTextView, resendCodeTextView, countDownTextView, continueButton);
    }
    // Runs only after a break, naming the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
