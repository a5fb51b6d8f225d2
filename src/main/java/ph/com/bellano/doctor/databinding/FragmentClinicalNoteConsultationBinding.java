/*
 * Binds the fragment_clinical_note_consultation layout: a ScrollView root and twenty-four views.
 * Most are radio groups with their two or three radio buttons; the rest are note and assessment
 * text inputs, an InputFieldLayout, a ChipGroup and several text views. The inflate methods
 * inflate the layout and pass it to bind, which looks up each ID in a fixed order and throws for
 * the first one it cannot find. The constructor is private and only called by bind, so every
 * public field of a returned binding holds a found view.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

public final class FragmentClinicalNoteConsultationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up as a plain View, so any view class is accepted under this ID.
   */
  @NonNull
  public final View medicalRecordIndicatorView;

  /**
   * InputFieldLayout is a project class, and bind requires the view under this ID to be one.
   */
  @NonNull
  public final InputFieldLayout noteInputFieldLayout;

  @NonNull
  public final EditText noteEditText;

  /**
   * Each radio group and its buttons are separate fields. RadioGroup.getCheckedRadioButtonId
   * returns a view ID that can be compared with these buttons' getId values.
   */
  @NonNull
  public final RadioGroup isCovidRadioGroup;

  @NonNull
  public final RadioButton isCovidYesRadioButton;

  @NonNull
  public final RadioButton isCovidNoRadioButton;

  @NonNull
  public final RadioGroup isCovidInquiryRadioGroup;

  @NonNull
  public final RadioButton isCovidInquiryYesRadioButton;

  @NonNull
  public final RadioButton isCovidInquiryNoRadioButton;

  /**
   * Three buttons are bound for this group, against two for each other radio group.
   */
  @NonNull
  public final RadioGroup covidAssessmentRadioGroup;

  @NonNull
  public final RadioButton suspectedCovidAssessmentRadioButton;

  @NonNull
  public final RadioButton probableCovidAssessmentRadioButton;

  @NonNull
  public final RadioButton confirmedCovidAssessmentRadioButton;

  /**
   * assessmentEditText and noteEditText are both typed EditText, so their constructor positions
   * must not be swapped.
   */
  @NonNull
  public final EditText assessmentEditText;

  @NonNull
  public final TextView icdTextView;

  /**
   * ChipGroup comes from the Material library. This binding holds only the group, so any chips
   * inside it are reached through the group itself.
   */
  @NonNull
  public final ChipGroup icdChipGroup;

  /**
   * isErReferralRadioGroup and isSpecialistReferralRadioGroup each bind a yes and a no button,
   * found by their own IDs.
   */
  @NonNull
  public final RadioGroup isErReferralRadioGroup;

  @NonNull
  public final RadioButton isErReferralYesRadioButton;

  @NonNull
  public final RadioButton isErReferralNoRadioButton;

  @NonNull
  public final RadioGroup isSpecialistReferralRadioGroup;

  @NonNull
  public final RadioButton isSpecialistReferralYesRadioButton;

  @NonNull
  public final RadioButton isSpecialistReferralNoRadioButton;

  /**
   * rescheduleTextView and updatedAtTextView are bound as plain TextViews, and this binding sets
   * no text on them.
   */
  @NonNull
  public final TextView rescheduleTextView;

  @NonNull
  public final TextView updatedAtTextView;

  /**
   * Private and unchecked. Many parameters share the RadioButton, RadioGroup, EditText or TextView
   * types, so bind must pass them in exactly this order, since a swap would still compile.
   */
  private FragmentClinicalNoteConsultationBinding(@NonNull ScrollView rootView, @NonNull View medicalRecordIndicatorView, @NonNull InputFieldLayout noteInputFieldLayout, @NonNull EditText noteEditText, @NonNull RadioGroup isCovidRadioGroup, @NonNull RadioButton isCovidYesRadioButton, @NonNull RadioButton isCovidNoRadioButton, @NonNull RadioGroup isCovidInquiryRadioGroup, @NonNull RadioButton isCovidInquiryYesRadioButton, @NonNull RadioButton isCovidInquiryNoRadioButton, @NonNull RadioGroup covidAssessmentRadioGroup, @NonNull RadioButton suspectedCovidAssessmentRadioButton, @NonNull RadioButton probableCovidAssessmentRadioButton, @NonNull RadioButton confirmedCovidAssessmentRadioButton, @NonNull EditText assessmentEditText, @NonNull TextView icdTextView, @NonNull ChipGroup icdChipGroup, @NonNull RadioGroup isErReferralRadioGroup, @NonNull RadioButton isErReferralYesRadioButton, @NonNull RadioButton isErReferralNoRadioButton, @NonNull RadioGroup isSpecialistReferralRadioGroup, @NonNull RadioButton isSpecialistReferralYesRadioButton, @NonNull RadioButton isSpecialistReferralNoRadioButton, @NonNull TextView rescheduleTextView, @NonNull TextView updatedAtTextView) {
    this.rootView = rootView;
    this.medicalRecordIndicatorView = medicalRecordIndicatorView;
    this.noteInputFieldLayout = noteInputFieldLayout;
    this.noteEditText = noteEditText;
    this.isCovidRadioGroup = isCovidRadioGroup;
    this.isCovidYesRadioButton = isCovidYesRadioButton;
    this.isCovidNoRadioButton = isCovidNoRadioButton;
    this.isCovidInquiryRadioGroup = isCovidInquiryRadioGroup;
    this.isCovidInquiryYesRadioButton = isCovidInquiryYesRadioButton;
    this.isCovidInquiryNoRadioButton = isCovidInquiryNoRadioButton;
    this.covidAssessmentRadioGroup = covidAssessmentRadioGroup;
    this.suspectedCovidAssessmentRadioButton = suspectedCovidAssessmentRadioButton;
    this.probableCovidAssessmentRadioButton = probableCovidAssessmentRadioButton;
    this.confirmedCovidAssessmentRadioButton = confirmedCovidAssessmentRadioButton;
    this.assessmentEditText = assessmentEditText;
    this.icdTextView = icdTextView;
    this.icdChipGroup = icdChipGroup;
    this.isErReferralRadioGroup = isErReferralRadioGroup;
    this.isErReferralYesRadioButton = isErReferralYesRadioButton;
    this.isErReferralNoRadioButton = isErReferralNoRadioButton;
    this.isSpecialistReferralRadioGroup = isSpecialistReferralRadioGroup;
    this.isSpecialistReferralYesRadioButton = isSpecialistReferralYesRadioButton;
    this.isSpecialistReferralNoRadioButton = isSpecialistReferralNoRadioButton;
    this.rescheduleTextView = rescheduleTextView;
    this.updatedAtTextView = updatedAtTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicalNoteConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicalNoteConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; with attachToParent true, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_clinical_note_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All required-view checks happen in bind, which both inflate paths share with callers that
    // bind an existing view.
    return bind(root);
  }

  @NonNull
  public static FragmentClinicalNoteConsultationBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so after a break it names the missing view for the message.
    int id;
    // A miss breaks out of this labeled block. A complete pass returns from inside, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.medicalRecordIndicatorView;
      View medicalRecordIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordIndicatorView == null) {
        break missingId;
      }

      id = R.id.noteInputFieldLayout;
      // The found view must be an InputFieldLayout, or the assignment throws ClassCastException
      // rather than the missing-view error.
      InputFieldLayout noteInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      // noteEditText is found by its own ID, and bind does not check that it sits inside
      // noteInputFieldLayout.
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.isCovidRadioGroup;
      // Each group is looked up before its buttons, and no button is checked to be a child of its
      // group.
      RadioGroup isCovidRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (isCovidRadioGroup == null) {
        break missingId;
      }

      id = R.id.isCovidYesRadioButton;
      RadioButton isCovidYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isCovidYesRadioButton == null) {
        break missingId;
      }

      id = R.id.isCovidNoRadioButton;
      RadioButton isCovidNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isCovidNoRadioButton == null) {
        break missingId;
      }

      id = R.id.isCovidInquiryRadioGroup;
      RadioGroup isCovidInquiryRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (isCovidInquiryRadioGroup == null) {
        break missingId;
      }

      id = R.id.isCovidInquiryYesRadioButton;
      RadioButton isCovidInquiryYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isCovidInquiryYesRadioButton == null) {
        break missingId;
      }

      id = R.id.isCovidInquiryNoRadioButton;
      RadioButton isCovidInquiryNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isCovidInquiryNoRadioButton == null) {
        break missingId;
      }

      id = R.id.covidAssessmentRadioGroup;
      // If covidAssessmentRadioGroup and updatedAtTextView are both absent, the group's lookup
      // fails first. The message names covidAssessmentRadioGroup, and the later IDs,
      // updatedAtTextView among them, are never searched.
      RadioGroup covidAssessmentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (covidAssessmentRadioGroup == null) {
        break missingId;
      }

      id = R.id.suspectedCovidAssessmentRadioButton;
      RadioButton suspectedCovidAssessmentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (suspectedCovidAssessmentRadioButton == null) {
        break missingId;
      }

      id = R.id.probableCovidAssessmentRadioButton;
      RadioButton probableCovidAssessmentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (probableCovidAssessmentRadioButton == null) {
        break missingId;
      }

      id = R.id.confirmedCovidAssessmentRadioButton;
      RadioButton confirmedCovidAssessmentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmedCovidAssessmentRadioButton == null) {
        break missingId;
      }

      id = R.id.assessmentEditText;
      EditText assessmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentEditText == null) {
        break missingId;
      }

      id = R.id.icdTextView;
      TextView icdTextView = ViewBindings.findChildViewById(rootView, id);
      if (icdTextView == null) {
        break missingId;
      }

      id = R.id.icdChipGroup;
      // A view under this ID that is not a ChipGroup throws ClassCastException.
      ChipGroup icdChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (icdChipGroup == null) {
        break missingId;
      }

      id = R.id.isErReferralRadioGroup;
      RadioGroup isErReferralRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (isErReferralRadioGroup == null) {
        break missingId;
      }

      id = R.id.isErReferralYesRadioButton;
      RadioButton isErReferralYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isErReferralYesRadioButton == null) {
        break missingId;
      }

      id = R.id.isErReferralNoRadioButton;
      RadioButton isErReferralNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isErReferralNoRadioButton == null) {
        break missingId;
      }

      id = R.id.isSpecialistReferralRadioGroup;
      RadioGroup isSpecialistReferralRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (isSpecialistReferralRadioGroup == null) {
        break missingId;
      }

      id = R.id.isSpecialistReferralYesRadioButton;
      RadioButton isSpecialistReferralYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isSpecialistReferralYesRadioButton == null) {
        break missingId;
      }

      id = R.id.isSpecialistReferralNoRadioButton;
      RadioButton isSpecialistReferralNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isSpecialistReferralNoRadioButton == null) {
        break missingId;
      }

      id = R.id.rescheduleTextView;
      TextView rescheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleTextView == null) {
        break missingId;
      }

      id = R.id.updatedAtTextView;
      // This is the last lookup, so getting past it means all twenty-four views were found.
      TextView updatedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTextView == null) {
        break missingId;
      }

      // The root cast requires a ScrollView; any other root type throws ClassCastException after
      // all lookups have succeeded.
      return new FragmentClinicalNoteConsultationBinding((ScrollView) rootView, medicalRecordIndicatorView, noteInputFieldLayout, noteEditText, isCovidRadioGroup, isCovidYesRadioButton, isCovidNoRadioButton, isCovidInquiryRadioGroup, isCovidInquiryYesRadioButton, isCovidInquiryNoRadioButton, covidAssessmentRadioGroup, suspectedCovidAssessmentRadioButton, probableCovidAssessmentRadioButton, confirmedCovidAssessmentRadioButton, assessmentEditText, icdTextView, icdChipGroup, isErReferralRadioGroup, isErReferralYesRadioButton, isErReferralNoRadioButton, isSpecialistReferralRadioGroup, isSpecialistReferralYesRadioButton, isSpecialistReferralNoRadioButton, rescheduleTextView, updatedAtTextView);
    }
    // getResourceName turns the missing numeric ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
