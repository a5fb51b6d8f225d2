/*
 * Holds typed references to the 27 named child views of the edit-profile info layout and its
 * LinearLayout root. inflate builds the view tree from that layout and passes it to bind; bind may
 * also be called directly on a tree inflated elsewhere. bind fetches each child by id in
 * declaration order, stops at the first absent one and throws with its resource name, and
 * otherwise calls the private constructor, so every public field of a returned binding is set. The
 * fields mix platform, AppCompat, Material and app-specific widget types, and each lookup requires
 * the declared type or a subclass.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;
import ph.com.bellano.doctor.common.widget.PhoneNumberEditText;

public final class FragmentEditProfileInfoBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot exposes it for attaching to a window or
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First view bind looks for, so a tree with no matching children at all is reported as missing
   * addProfileImageView.
   */
  @NonNull
  public final ImageView addProfileImageView;

  @NonNull
  public final InputFieldLayout prcPhotoInputFieldLayout;

  /**
   * Bound as a plain TextView while the name fields below are TextInputEditText; any view under
   * this id is accepted as long as it is a TextView or subclass.
   */
  @NonNull
  public final TextView prcPhotoTextView;

  @NonNull
  public final InputFieldLayout firstNameInputFieldLayout;

  /**
   * Typed as Material's TextInputEditText, as are the middle, last and title-suffix fields and
   * emailAddressEditText; a plain EditText under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final InputFieldLayout middleNameInputFieldLayout;

  @NonNull
  public final TextInputEditText middleNameEditText;

  @NonNull
  public final InputFieldLayout lastNameInputFieldLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final InputFieldLayout suffixInputFieldLayout;

  /**
   * Typed as AppCompatSpinner, narrower than the platform Spinner used on the financial screen, so
   * the inflated view must be an AppCompatSpinner or a subclass.
   */
  @NonNull
  public final AppCompatSpinner suffixSpinner;

  @NonNull
  public final InputFieldLayout titleSuffixInputFieldLayout;

  @NonNull
  public final TextInputEditText titleSuffixEditText;

  @NonNull
  public final InputFieldLayout emailAddressInputFieldLayout;

  /**
   * Separate from emailAddressInputFieldLayout and emailAddressEditText; bind checks it between
   * those two, so its absence is reported before the edit text's.
   */
  @NonNull
  public final LinearLayout emailLinearLayout;

  @NonNull
  public final TextInputEditText emailAddressEditText;

  /**
   * Like verifyPhoneTextView, a TextView bound next to its input, found by id alone with no check
   * of where in the tree it sits.
   */
  @NonNull
  public final TextView verifyEmailTextView;

  @NonNull
  public final InputFieldLayout contactNumberInputFieldLayout;

  /**
   * Held apart from contactNumberEditText, so the prefix and the number are two separate views to
   * read or update.
   */
  @NonNull
  public final TextView contactNumberPrefixTextView;

  /**
   * App-specific PhoneNumberEditText; the lookup result must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PhoneNumberEditText contactNumberEditText;

  @NonNull
  public final TextView verifyPhoneTextView;

  @NonNull
  public final InputFieldLayout birthdateInputFieldLayout;

  @NonNull
  public final TextView birthdateTextView;

  @NonNull
  public final InputFieldLayout genderInputFieldLayout;

  /**
   * The group and both of its buttons are bound separately, so callers can query the group's
   * checked id or each button directly; bind does not check that the buttons are inside the group.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final RadioButton genderMaleRadioButton;

  @NonNull
  public final RadioButton genderFemaleRadioButton;

  /**
   * Private and reached only from bind, with 28 parameters in lookup order; adding a view means
   * changing the field list, this signature, the assignments and the final call in bind together.
   */
  private FragmentEditProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addProfileImageView, @NonNull InputFieldLayout prcPhotoInputFieldLayout, @NonNull TextView prcPhotoTextView, @NonNull InputFieldLayout firstNameInputFieldLayout, @NonNull TextInputEditText firstNameEditText, @NonNull InputFieldLayout middleNameInputFieldLayout, @NonNull TextInputEditText middleNameEditText, @NonNull InputFieldLayout lastNameInputFieldLayout, @NonNull TextInputEditText lastNameEditText, @NonNull InputFieldLayout suffixInputFieldLayout, @NonNull AppCompatSpinner suffixSpinner, @NonNull InputFieldLayout titleSuffixInputFieldLayout, @NonNull TextInputEditText titleSuffixEditText, @NonNull InputFieldLayout emailAddressInputFieldLayout, @NonNull LinearLayout emailLinearLayout, @NonNull TextInputEditText emailAddressEditText, @NonNull TextView verifyEmailTextView, @NonNull InputFieldLayout contactNumberInputFieldLayout, @NonNull TextView contactNumberPrefixTextView, @NonNull PhoneNumberEditText contactNumberEditText, @NonNull TextView verifyPhoneTextView, @NonNull InputFieldLayout birthdateInputFieldLayout, @NonNull TextView birthdateTextView, @NonNull InputFieldLayout genderInputFieldLayout, @NonNull RadioGroup genderRadioGroup, @NonNull RadioButton genderMaleRadioButton, @NonNull RadioButton genderFemaleRadioButton) {
    this.rootView = rootView;
    this.addProfileImageView = addProfileImageView;
    this.prcPhotoInputFieldLayout = prcPhotoInputFieldLayout;
    this.prcPhotoTextView = prcPhotoTextView;
    this.firstNameInputFieldLayout = firstNameInputFieldLayout;
    this.firstNameEditText = firstNameEditText;
    this.middleNameInputFieldLayout = middleNameInputFieldLayout;
    this.middleNameEditText = middleNameEditText;
    this.lastNameInputFieldLayout = lastNameInputFieldLayout;
    this.lastNameEditText = lastNameEditText;
    this.suffixInputFieldLayout = suffixInputFieldLayout;
    this.suffixSpinner = suffixSpinner;
    this.titleSuffixInputFieldLayout = titleSuffixInputFieldLayout;
    this.titleSuffixEditText = titleSuffixEditText;
    this.emailAddressInputFieldLayout = emailAddressInputFieldLayout;
    this.emailLinearLayout = emailLinearLayout;
    this.emailAddressEditText = emailAddressEditText;
    this.verifyEmailTextView = verifyEmailTextView;
    this.contactNumberInputFieldLayout = contactNumberInputFieldLayout;
    this.contactNumberPrefixTextView = contactNumberPrefixTextView;
    this.contactNumberEditText = contactNumberEditText;
    this.verifyPhoneTextView = verifyPhoneTextView;
    this.birthdateInputFieldLayout = birthdateInputFieldLayout;
    this.birthdateTextView = birthdateTextView;
    this.genderInputFieldLayout = genderInputFieldLayout;
    this.genderRadioGroup = genderRadioGroup;
    this.genderMaleRadioButton = genderMaleRadioButton;
    this.genderFemaleRadioButton = genderFemaleRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object on each call.
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes are ignored because there is
    // no parent to generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but always inflates detached, so the returned view is the
    // layout's own root element that bind expects.
    View root = inflater.inflate(R.layout.fragment_edit_profile_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if a child
   * has the wrong class or the root is not a LinearLayout.
   */
  @NonNull
  public static FragmentEditProfileInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reads the id that failed.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView through findChildViewById; the root
      // element's own id is never matched, and on duplicate ids the first child subtree holding a
      // match wins.
      id = R.id.addProfileImageView;
      ImageView addProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (addProfileImageView == null) {
        break missingId;
      }

      id = R.id.prcPhotoInputFieldLayout;
      InputFieldLayout prcPhotoInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (prcPhotoInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.prcPhotoTextView;
      TextView prcPhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (prcPhotoTextView == null) {
        break missingId;
      }

      id = R.id.firstNameInputFieldLayout;
      InputFieldLayout firstNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.middleNameInputFieldLayout;
      InputFieldLayout middleNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      TextInputEditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputFieldLayout;
      InputFieldLayout lastNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.suffixInputFieldLayout;
      InputFieldLayout suffixInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (suffixInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.suffixSpinner;
      AppCompatSpinner suffixSpinner = ViewBindings.findChildViewById(rootView, id);
      if (suffixSpinner == null) {
        break missingId;
      }

      id = R.id.titleSuffixInputFieldLayout;
      InputFieldLayout titleSuffixInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleSuffixInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.titleSuffixEditText;
      TextInputEditText titleSuffixEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleSuffixEditText == null) {
        break missingId;
      }

      id = R.id.emailAddressInputFieldLayout;
      InputFieldLayout emailAddressInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressInputFieldLayout == null) {
        break missingId;
      }

      // Checked after the email InputFieldLayout and before emailAddressEditText, matching field
      // order; that order only decides which id is reported when several are missing.
      id = R.id.emailLinearLayout;
      LinearLayout emailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLinearLayout == null) {
        break missingId;
      }

      id = R.id.emailAddressEditText;
      TextInputEditText emailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.verifyEmailTextView;
      TextView verifyEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTextView == null) {
        break missingId;
      }

      id = R.id.contactNumberInputFieldLayout;
      InputFieldLayout contactNumberInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.contactNumberPrefixTextView;
      TextView contactNumberPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberPrefixTextView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to PhoneNumberEditText is inserted at this
      // assignment; a view of another class here throws ClassCastException, not the missing-view
      // exception.
      id = R.id.contactNumberEditText;
      PhoneNumberEditText contactNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberEditText == null) {
        break missingId;
      }

      id = R.id.verifyPhoneTextView;
      TextView verifyPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneTextView == null) {
        break missingId;
      }

      id = R.id.birthdateInputFieldLayout;
      InputFieldLayout birthdateInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.birthdateTextView;
      TextView birthdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTextView == null) {
        break missingId;
      }

      id = R.id.genderInputFieldLayout;
      InputFieldLayout genderInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.genderMaleRadioButton;
      RadioButton genderMaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleRadioButton == null) {
        break missingId;
      }

      // 27th and last lookup. Trace: if only genderFemaleRadioButton is absent, the 26 earlier
      // checks pass, this returns null, id still holds R.id.genderFemaleRadioButton, and the
      // message ends in id/genderFemaleRadioButton.
      id = R.id.genderFemaleRadioButton;
      RadioButton genderFemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleRadioButton == null) {
        break missingId;
      }

      // The root cast is the only check left here; a root that is not a LinearLayout throws
      // ClassCastException even though every child was found.
      return new FragmentEditProfileInfoBinding((LinearLayout) rootView, addProfileImageView, prcPhotoInputFieldLayout, prcPhotoTextView, firstNameInputFieldLayout, firstNameEditText, middleNameInputFieldLayout, middleNameEditText, lastNameInputFieldLayout, lastNameEditText, suffixInputFieldLayout, suffixSpinner, titleSuffixInputFieldLayout, titleSuffixEditText, emailAddressInputFieldLayout, emailLinearLayout, emailAddressEditText, verifyEmailTextView, contactNumberInputFieldLayout, contactNumberPrefixTextView, contactNumberEditText, verifyPhoneTextView, birthdateInputFieldLayout, birthdateTextView, genderInputFieldLayout, genderRadioGroup, genderMaleRadioButton, genderFemaleRadioButton);
    }
    // Resolves the failed id to its package:type/entry name; the exception message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
