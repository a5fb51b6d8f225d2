/*
 * Holds typed references to the views of the activity_clinical_note layout: a LinearLayout root, a
 * toolbar, a nested LinearLayout, navigation, save, finalize, refer and edit buttons, and text
 * views for patient details and a hint. Both inflate methods inflate the layout and hand it to
 * bind, which looks up seventeen child views in a fixed order and throws on the first one it
 * cannot find. The constructor is private and only bind calls it, so every public field of a
 * returned binding is set to a found view.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ActivityClinicalNoteBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the type to LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout callLinearLayout;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final View centerView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button finalizeButton;

  @NonNull
  public final Button referPatientButton;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView heightTextView;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final Button editPatientButton;

  @NonNull
  public final TextView hintTextView;

  /**
   * Stores the views exactly as bind found them and performs no checks of its own.
   */
  private ActivityClinicalNoteBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout callLinearLayout, @NonNull Button previousButton, @NonNull View centerView, @NonNull Button nextButton, @NonNull Button saveButton, @NonNull Button finalizeButton, @NonNull Button referPatientButton, @NonNull TextView patientNameTextView, @NonNull TextView phoneTextView, @NonNull TextView birthdayTextView, @NonNull TextView ageTextView, @NonNull TextView genderTextView, @NonNull TextView heightTextView, @NonNull TextView weightTextView, @NonNull Button editPatientButton, @NonNull TextView hintTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.callLinearLayout = callLinearLayout;
    this.previousButton = previousButton;
    this.centerView = centerView;
    this.nextButton = nextButton;
    this.saveButton = saveButton;
    this.finalizeButton = finalizeButton;
    this.referPatientButton = referPatientButton;
    this.patientNameTextView = patientNameTextView;
    this.phoneTextView = phoneTextView;
    this.birthdayTextView = birthdayTextView;
    this.ageTextView = ageTextView;
    this.genderTextView = genderTextView;
    this.heightTextView = heightTextView;
    this.weightTextView = weightTextView;
    this.editPatientButton = editPatientButton;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicalNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach here, so the parent only supplies layout
    // parameters. Attaching is a separate step below, and with attachToParent true a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_clinical_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicalNoteBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the exception after it; a complete pass
    // returns from inside and never reaches that code.
    missingId: {
      id = R.id.toolbar;
      // Lookups run in field order. If both the toolbar and hintTextView are absent, the exception
      // names the toolbar because its check comes first.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.callLinearLayout;
      LinearLayout callLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLinearLayout == null) {
        break missingId;
      }

      id = R.id.previousButton;
      // The assignment casts the found view to Button, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.finalizeButton;
      Button finalizeButton = ViewBindings.findChildViewById(rootView, id);
      if (finalizeButton == null) {
        break missingId;
      }

      id = R.id.referPatientButton;
      Button referPatientButton = ViewBindings.findChildViewById(rootView, id);
      if (referPatientButton == null) {
        break missingId;
      }

      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.heightTextView;
      TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightTextView == null) {
        break missingId;
      }

      id = R.id.weightTextView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      id = R.id.editPatientButton;
      Button editPatientButton = ViewBindings.findChildViewById(rootView, id);
      if (editPatientButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here, even after all seventeen lookups have succeeded.
      return new ActivityClinicalNoteBinding((LinearLayout) rootView, toolbar, callLinearLayout, previousButton, centerView, nextButton, saveButton, finalizeButton, referPatientButton, patientNameTextView, phoneTextView, birthdayTextView, ageTextView, genderTextView, heightTextView, weightTextView, editPatientButton, hintTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail fast with a NullPointerException instead of yielding a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
