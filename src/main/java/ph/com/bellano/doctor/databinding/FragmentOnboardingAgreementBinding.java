/*
 * Gives typed access to the fragment_onboarding_agreement layout, a LinearLayout root holding one
 * InputFieldLayout and two MaterialButtons. Either inflate overload builds the tree and hands its
 * root to bind. bind finds the three children by ID in field order and passes them to the private
 * constructor. The first missing ID ends bind with a NullPointerException naming it.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

public final class FragmentOnboardingAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound on its own as an InputFieldLayout with no edit text field beside it, unlike the paired
   * inputs in the address and financial layouts.
   */
  @NonNull
  public final InputFieldLayout memorandumOfAgreementInputFieldLayout;

  /**
   * Both buttons are MaterialButtons, so their order in the constructor call at the end of bind
   * must match the fields, or they swap without a compile error.
   */
  @NonNull
  public final MaterialButton morButton;

  @NonNull
  public final MaterialButton marketingConsentButton;

  private FragmentOnboardingAgreementBinding(@NonNull LinearLayout rootView, @NonNull InputFieldLayout memorandumOfAgreementInputFieldLayout, @NonNull MaterialButton morButton, @NonNull MaterialButton marketingConsentButton) {
    this.rootView = rootView;
    this.memorandumOfAgreementInputFieldLayout = memorandumOfAgreementInputFieldLayout;
    this.morButton = morButton;
    this.marketingConsentButton = marketingConsentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's LinearLayout. Parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.memorandumOfAgreementInputFieldLayout;
      InputFieldLayout memorandumOfAgreementInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (memorandumOfAgreementInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.morButton;
      MaterialButton morButton = ViewBindings.findChildViewById(rootView, id);
      if (morButton == null) {
        break missingId;
      }

      id = R.id.marketingConsentButton;
      MaterialButton marketingConsentButton = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentButton == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed and throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentOnboardingAgreementBinding((LinearLayout) rootView, memorandumOfAgreementInputFieldLayout, morButton, marketingConsentButton);
    }
    // Example: if only marketingConsentButton is absent, the first two lookups pass and the
    // message names marketingConsentButton in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
