/*
 * Binds the dialog_b2c_terms layout, whose root is a ScrollView, to five typed fields. These are
 * two TextViews, a MaterialCheckBox, a MaterialButton and a closing TextView. Both inflate
 * overloads pass the tree to bind. bind checks the ids in declaration order and throws
 * NullPointerException naming the first absent one, so callers never see a half-filled binding.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import ph.com.bellano.doctor.R;

public final class DialogB2cTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView requirementTextView;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final TextView agreeTextView;

  @NonNull
  public final MaterialButton signupButton;

  @NonNull
  public final TextView signTextView;

  private DialogB2cTermsBinding(@NonNull ScrollView rootView, @NonNull TextView requirementTextView, @NonNull MaterialCheckBox agreeCheckBox, @NonNull TextView agreeTextView, @NonNull MaterialButton signupButton, @NonNull TextView signTextView) {
    this.rootView = rootView;
    this.requirementTextView = requirementTextView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeTextView = agreeTextView;
    this.signupButton = signupButton;
    this.signTextView = signTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogB2cTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogB2cTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment is separate so that bind gets the ScrollView
    // and not parent.
    View root = inflater.inflate(R.layout.dialog_b2c_terms, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogB2cTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.requirementTextView;
      TextView requirementTextView = ViewBindings.findChildViewById(rootView, id);
      if (requirementTextView == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      // The assignment casts to MaterialCheckBox, so a plain CheckBox with this id throws
      // ClassCastException instead of binding.
      MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeTextView;
      TextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.signupButton;
      MaterialButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signTextView;
      TextView signTextView = ViewBindings.findChildViewById(rootView, id);
      if (signTextView == null) {
        break missingId;
      }

      // Casts the root to ScrollView; a layout with a different root type throws
      // ClassCastException here.
      return new DialogB2cTermsBinding((ScrollView) rootView, requirementTextView, agreeCheckBox, agreeTextView, signupButton, signTextView);
    }
    // Example: if signupButton is missing, the message names it and signTextView is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
