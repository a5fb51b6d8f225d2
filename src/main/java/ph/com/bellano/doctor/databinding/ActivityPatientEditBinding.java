/*
 * Maps activity_patient_edit to typed references: the toolbar, three name fields each held as an
 * InputFieldLayout plus its EditText, a two-button radio group, a birthdate field shown through a
 * TextView, and two buttons. inflate creates the tree from the layout, adds it to a parent only
 * when asked, and calls bind. bind also works on a tree inflated elsewhere. bind checks fourteen
 * children in order and returns a holder only when all of them exist, so callers can use every
 * field without null checks.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

/**
 * Binds activity_patient_edit.xml: the patient's names, gender and birthdate with save and cancel.
 */
public final class ActivityPatientEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each name field is held twice, as the wrapping InputFieldLayout and as the EditText found by
   * its own id, and both are looked up from the root.
   */
  @NonNull
  public final InputFieldLayout firstNameInputFieldLayout;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final InputFieldLayout middleNameInputFieldLayout;

  @NonNull
  public final EditText middleNameEditText;

  @NonNull
  public final InputFieldLayout lastNameInputFieldLayout;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * The male and female buttons are bound separately from their group, so code can check or query
   * either button directly as well as through the group.
   */
  @NonNull
  public final RadioButton genderMaleRadioButton;

  @NonNull
  public final RadioButton genderFemaleRadioButton;

  @NonNull
  public final InputFieldLayout birthdateInputFieldLayout;

  /**
   * Birthdate is a TextView, unlike the name fields, so it offers no EditText API.
   */
  @NonNull
  public final TextView birthdateTextView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityPatientEditBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull InputFieldLayout firstNameInputFieldLayout, @NonNull EditText firstNameEditText, @NonNull InputFieldLayout middleNameInputFieldLayout, @NonNull EditText middleNameEditText, @NonNull InputFieldLayout lastNameInputFieldLayout, @NonNull EditText lastNameEditText, @NonNull RadioGroup genderRadioGroup, @NonNull RadioButton genderMaleRadioButton, @NonNull RadioButton genderFemaleRadioButton, @NonNull InputFieldLayout birthdateInputFieldLayout, @NonNull TextView birthdateTextView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstNameInputFieldLayout = firstNameInputFieldLayout;
    this.firstNameEditText = firstNameEditText;
    this.middleNameInputFieldLayout = middleNameInputFieldLayout;
    this.middleNameEditText = middleNameEditText;
    this.lastNameInputFieldLayout = lastNameInputFieldLayout;
    this.lastNameEditText = lastNameEditText;
    this.genderRadioGroup = genderRadioGroup;
    this.genderMaleRadioButton = genderMaleRadioButton;
    this.genderFemaleRadioButton = genderFemaleRadioButton;
    this.birthdateInputFieldLayout = birthdateInputFieldLayout;
    this.birthdateTextView = birthdateTextView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout params. Attaching is a separate step so
    // attachToParent is honoured after inflation, and a null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_patient_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientEditBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to the shared variable just before its lookup, and a null result breaks
    // to the exception below, which turns that id into its resource name. For example, if both
    // middleNameEditText and saveButton are absent, the error names middleNameEditText because it
    // is checked first.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.firstNameInputFieldLayout;
      // findChildViewById returns a generic type, so the cast happens at this assignment. If the
      // view under this id is not an InputFieldLayout, a ClassCastException is raised instead of
      // the missing-view error.
      InputFieldLayout firstNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.middleNameInputFieldLayout;
      InputFieldLayout middleNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      EditText middleNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputFieldLayout;
      InputFieldLayout lastNameInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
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

      id = R.id.genderFemaleRadioButton;
      RadioButton genderFemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleRadioButton == null) {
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

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several parameters share the EditText,
      // InputFieldLayout or MaterialButton type, so a swap would still compile.
      return new ActivityPatientEditBinding((LinearLayout) rootView, toolbar, firstNameInputFieldLayout, firstNameEditText, middleNameInputFieldLayout, middleNameEditText, lastNameInputFieldLayout, lastNameEditText, genderRadioGroup, genderMaleRadioButton, genderFemaleRadioButton, birthdateInputFieldLayout, birthdateTextView, cancelButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name is read from the root's Resources, so the id must exist in this app's resource
    // table for the message to be built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
