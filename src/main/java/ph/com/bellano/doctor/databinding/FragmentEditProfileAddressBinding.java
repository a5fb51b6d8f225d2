/*
 * Binds the profile address form layout: a LinearLayout root holding six EditTexts, five of which
 * come with an InputFieldLayout of the same name prefix. Each of these views is exposed as a final
 * field. inflate builds the view tree from the layout resource and passes the root to bind. bind
 * finds the eleven ids in a fixed order and returns a binding, or throws a NullPointerException
 * naming the first id that is missing.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

/**
 * Does nothing beyond holding references; reading or checking the address values is left to the
 * code that owns the binding.
 */
public final class FragmentEditProfileAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText without an InputFieldLayout of the same prefix, and the first id bind
   * checks, so a layout lacking it fails before any other lookup.
   */
  @NonNull
  public final EditText unitNumberEditText;

  @NonNull
  public final InputFieldLayout streetNameInputFieldLayout;

  @NonNull
  public final EditText streetNameEditText;

  @NonNull
  public final InputFieldLayout barangayInputFieldLayout;

  @NonNull
  public final EditText barangayEditText;

  @NonNull
  public final InputFieldLayout cityInputFieldLayout;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final InputFieldLayout provinceInputFieldLayout;

  @NonNull
  public final EditText provinceEditText;

  @NonNull
  public final InputFieldLayout zipCodeInputFieldLayout;

  @NonNull
  public final EditText zipCodeEditText;

  /**
   * Private; bind is the single caller and passes the views in field order, each already checked
   * for null.
   */
  private FragmentEditProfileAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText unitNumberEditText,
      @NonNull InputFieldLayout streetNameInputFieldLayout,
      @NonNull EditText streetNameEditText,
      @NonNull InputFieldLayout barangayInputFieldLayout,
      @NonNull EditText barangayEditText,
      @NonNull InputFieldLayout cityInputFieldLayout,
      @NonNull EditText cityEditText,
      @NonNull InputFieldLayout provinceInputFieldLayout,
      @NonNull EditText provinceEditText,
      @NonNull InputFieldLayout zipCodeInputFieldLayout,
      @NonNull EditText zipCodeEditText) {
    this.rootView = rootView;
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
  public static FragmentEditProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind always receives the layout root; attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentEditProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up below the root and breaks out on null. Example: if
    // cityInputFieldLayout is missing, the first five checks pass, the sixth breaks, and the
    // exception names cityInputFieldLayout even if later views are missing too.
    missingId: {
      id = R.id.unitNumberEditText;
      EditText unitNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberEditText == null) {
        break missingId;
      }

      id = R.id.streetNameInputFieldLayout;
      InputFieldLayout streetNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      EditText streetNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.barangayInputFieldLayout;
      InputFieldLayout barangayInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (barangayInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.barangayEditText;
      EditText barangayEditText = ViewBindings.findChildViewById(rootView, id);
      if (barangayEditText == null) {
        break missingId;
      }

      id = R.id.cityInputFieldLayout;
      InputFieldLayout cityInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.provinceInputFieldLayout;
      InputFieldLayout provinceInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.provinceEditText;
      EditText provinceEditText = ViewBindings.findChildViewById(rootView, id);
      if (provinceEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeInputFieldLayout;
      InputFieldLayout zipCodeInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      EditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // All eleven views were found; the cast to LinearLayout throws ClassCastException if the
      // layout's root is another kind of view.
      return new FragmentEditProfileAddressBinding((LinearLayout) rootView, unitNumberEditText, streetNameInputFieldLayout, streetNameEditText, barangayInputFieldLayout, barangayEditText, cityInputFieldLayout, cityEditText, provinceInputFieldLayout, provinceEditText, zipCodeInputFieldLayout, zipCodeEditText);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
