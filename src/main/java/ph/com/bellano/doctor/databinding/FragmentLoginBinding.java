/*
 * Gives typed access to the phone-number login screen under a ScrollView root. The views are a
 * logo, a mobile prefix group with its own image and text, a PhoneNumberEditText, a continue
 * button, and three more text views. Both inflate overloads end in bind, which checks nine ids in
 * a fixed order and builds the binding only when every one is found. The first missing id ends the
 * search and is reported by name in a NullPointerException. No text, listeners or input rules are
 * set here.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.PhoneNumberEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * This is what getRoot returns. bind casts the layout root to ScrollView, so any other root type
   * throws a ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView loginLogoImageView;

  /**
   * Bound apart from the prefix image and text, so the layout needs an id on this group as well.
   */
  @NonNull
  public final LinearLayout mobilePrefixLinearLayout;

  @NonNull
  public final ImageView mobilePrefixImageView;

  @NonNull
  public final TextView mobilePrefixTextView;

  /**
   * The field has the app's PhoneNumberEditText type, so the view with this id must be of that
   * class. Any other class makes the typed assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final PhoneNumberEditText mobileNumberEditText;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView googleTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView agreementTextView;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView loginLogoImageView, @NonNull LinearLayout mobilePrefixLinearLayout, @NonNull ImageView mobilePrefixImageView, @NonNull TextView mobilePrefixTextView, @NonNull PhoneNumberEditText mobileNumberEditText, @NonNull MaterialButton continueButton, @NonNull TextView googleTextView, @NonNull TextView emailTextView, @NonNull TextView agreementTextView) {
    this.rootView = rootView;
    this.loginLogoImageView = loginLogoImageView;
    this.mobilePrefixLinearLayout = mobilePrefixLinearLayout;
    this.mobilePrefixImageView = mobilePrefixImageView;
    this.mobilePrefixTextView = mobilePrefixTextView;
    this.mobileNumberEditText = mobileNumberEditText;
    this.continueButton = continueButton;
    this.googleTextView = googleTextView;
    this.emailTextView = emailTextView;
    this.agreementTextView = agreementTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.loginLogoImageView;
      ImageView loginLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoImageView == null) {
        break missingId;
      }

      id = R.id.mobilePrefixLinearLayout;
      LinearLayout mobilePrefixLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrefixLinearLayout == null) {
        break missingId;
      }

      id = R.id.mobilePrefixImageView;
      ImageView mobilePrefixImageView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrefixImageView == null) {
        break missingId;
      }

      id = R.id.mobilePrefixTextView;
      TextView mobilePrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrefixTextView == null) {
        break missingId;
      }

      // Example: if the five views before it are found but mobileNumberEditText is missing, the
      // break leaves id at R.id.mobileNumberEditText. The three views after it are never looked
      // up.
      id = R.id.mobileNumberEditText;
      PhoneNumberEditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.googleTextView;
      TextView googleTextView = ViewBindings.findChildViewById(rootView, id);
      if (googleTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view, so no field of the new binding is
      // null.
      return new FragmentLoginBinding((ScrollView) rootView, loginLogoImageView, mobilePrefixLinearLayout, mobilePrefixImageView, mobilePrefixTextView, mobileNumberEditText, continueButton, googleTextView, emailTextView, agreementTextView);
    }
    // getResourceName renders the failing id as package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
