/*
 * Gives typed access to the fragment_onboarding_address layout, a LinearLayout root holding six
 * address inputs. Each input is an InputFieldLayout paired with a TextInputEditText: unit number,
 * street name, barangay, city, province and zip code. Either inflate overload builds the tree and
 * hands its root to bind. bind resolves all twelve views by ID, wrapper before edit text, and
 * passes them to the private constructor. The first ID not found ends bind with a
 * NullPointerException naming it.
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
import com.google.android.material.textfield.TextInputEditText;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

public final class FragmentOnboardingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The wrapper and its edit text are separate fields found separately from the root, so bind
   * never checks that an edit text actually sits inside its own wrapper.
   */
  @NonNull
  public final InputFieldLayout unitNumberInputFieldLayout;

  @NonNull
  public final TextInputEditText unitNumberEditText;

  @NonNull
  public final InputFieldLayout streetNameInputFieldLayout;

  @NonNull
  public final TextInputEditText streetNameEditText;

  @NonNull
  public final InputFieldLayout barangayInputFieldLayout;

  @NonNull
  public final TextInputEditText barangayEditText;

  @NonNull
  public final InputFieldLayout cityInputFieldLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final InputFieldLayout provinceInputFieldLayout;

  @NonNull
  public final TextInputEditText provinceEditText;

  @NonNull
  public final InputFieldLayout zipCodeInputFieldLayout;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  /**
   * Six InputFieldLayout and six TextInputEditText parameters alternate, so swapping two of the
   * same type compiles and silently miswires fields. Keep this order in step with the call at the
   * end of bind.
   */
  private FragmentOnboardingAddressBinding(@NonNull LinearLayout rootView, @NonNull InputFieldLayout unitNumberInputFieldLayout, @NonNull TextInputEditText unitNumberEditText, @NonNull InputFieldLayout streetNameInputFieldLayout, @NonNull TextInputEditText streetNameEditText, @NonNull InputFieldLayout barangayInputFieldLayout, @NonNull TextInputEditText barangayEditText, @NonNull InputFieldLayout cityInputFieldLayout, @NonNull TextInputEditText cityEditText, @NonNull InputFieldLayout provinceInputFieldLayout, @NonNull TextInputEditText provinceEditText, @NonNull InputFieldLayout zipCodeInputFieldLayout, @NonNull TextInputEditText zipCodeEditText) {
    this.rootView = rootView;
    this.unitNumberInputFieldLayout = unitNumberInputFieldLayout;
    this.unitNumberEditText = unitNumberEditText;
    this.streetNameInputFieldLayout = streetNameInputFieldLayout;
    this.streetNameEditText = streetNameEditText;
    this.barangayInputFieldLayout = barangayInputFieldLayout;
    this.barangayEditText = barangayEditText;
    this.cityInputFieldLayout = cityInputFieldLayout;
    this.cityEditText = cityEditText;
    this.provinceInputFieldLayout = provinceInputFieldLayout;
    this.provinceEditText = provinceEditText;
    this.zipCodeInputFieldLayout = zipCodeInputFieldLayout;
    this.zipCodeEditText = zipCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's LinearLayout rather than the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAddressBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a break out of the labelled block leaves it
    // naming the missing view for the message after the block.
    int id;
    missingId: {
      id = R.id.unitNumberInputFieldLayout;
      InputFieldLayout unitNumberInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.unitNumberEditText;
      TextInputEditText unitNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberEditText == null) {
        break missingId;
      }

      id = R.id.streetNameInputFieldLayout;
      InputFieldLayout streetNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNameInputFieldLayout == null) {
        break missingId;
      }

      // Example: with the unit pair present and streetNameEditText absent,
      // streetNameInputFieldLayout is still found, id becomes R.id.streetNameEditText, and the
      // break skips the remaining eight lookups.
      id = R.id.streetNameEditText;
      TextInputEditText streetNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.barangayInputFieldLayout;
      InputFieldLayout barangayInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (barangayInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.barangayEditText;
      TextInputEditText barangayEditText = ViewBindings.findChildViewById(rootView, id);
      if (barangayEditText == null) {
        break missingId;
      }

      id = R.id.cityInputFieldLayout;
      InputFieldLayout cityInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.provinceInputFieldLayout;
      InputFieldLayout provinceInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.provinceEditText;
      TextInputEditText provinceEditText = ViewBindings.findChildViewById(rootView, id);
      if (provinceEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeInputFieldLayout;
      InputFieldLayout zipCodeInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      TextInputEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // The root is cast only after all twelve views are found. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-ID message.
      return new FragmentOnboardingAddressBinding((LinearLayout) rootView, unitNumberInputFieldLayout, unitNumberEditText, streetNameInputFieldLayout, streetNameEditText, barangayInputFieldLayout, barangayEditText, cityInputFieldLayout, cityEditText, provinceInputFieldLayout, provinceEditText, zipCodeInputFieldLayout, zipCodeEditText);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the exact
    // field, such as the zip code edit text, that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
