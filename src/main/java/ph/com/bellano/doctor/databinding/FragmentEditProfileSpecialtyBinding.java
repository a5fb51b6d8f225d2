/*
 * Holds typed references to the 36 named child views of the specialty edit-profile layout and its
 * LinearLayout root. Most views fall into repeating groups: five list inputs each bound as an
 * InputFieldLayout, a LinearLayout, an AppCompatAutoCompleteTextView and a RecyclerView, alongside
 * date, number, radio-group and upload views. inflate builds the tree and passes it to bind, which
 * fetches every child by id in field order and throws on the first id it cannot find. Otherwise
 * bind calls the private constructor, so a returned binding has no null field.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

/**
 * Implements ViewBinding, so code written against that interface can take this binding and reach
 * the layout root through getRoot.
 */
public final class FragmentEditProfileSpecialtyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout only after all 36 child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound ahead of the prcNumber views and first in bind's lookup order, so a tree with no
   * matching children is reported as missing this id.
   */
  @NonNull
  public final TextView qualificationDateTextView;

  @NonNull
  public final InputFieldLayout prcNumberInputFieldLayout;

  /**
   * The only field declared as EditText; the start and end date fields below are TextViews.
   */
  @NonNull
  public final EditText prcNumberEditText;

  @NonNull
  public final InputFieldLayout prcStartDateInputFieldLayout;

  /**
   * prcStartDateTextView and prcEndDateTextView each have their own InputFieldLayout, and bind
   * looks them up start first, each layout before its text view.
   */
  @NonNull
  public final TextView prcStartDateTextView;

  @NonNull
  public final InputFieldLayout prcEndDateInputFieldLayout;

  @NonNull
  public final TextView prcEndDateTextView;

  /**
   * First of five four-view groups; the hospitalAffiliation, medicalAssociation, languageDialect
   * and hmoAffiliation groups below repeat the same layout, container, auto-complete and
   * RecyclerView pattern in the same order.
   */
  @NonNull
  public final InputFieldLayout specialtyInputFieldLayout;

  @NonNull
  public final LinearLayout specialtyLinearLayout;

  /**
   * The lookup result must be an AppCompatAutoCompleteTextView or subclass, so a plain
   * AutoCompleteTextView under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView specialtyTextView;

  /**
   * Bound only as a RecyclerView; the binding sets no adapter, so item data must be supplied by
   * the caller.
   */
  @NonNull
  public final RecyclerView specialtyRecyclerView;

  /**
   * Of the five list groups, only the hospitalAffiliation one has a RadioGroup, and bind checks it
   * before that group's other four views.
   */
  @NonNull
  public final RadioGroup hospitalAffiliationRadioGroup;

  @NonNull
  public final InputFieldLayout hospitalAffiliationInputFieldLayout;

  @NonNull
  public final LinearLayout hospitalAffiliationLinearLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView hospitalAffiliationTextView;

  @NonNull
  public final RecyclerView hospitalAffiliationRecyclerView;

  @NonNull
  public final InputFieldLayout medicalAssociationInputFieldLayout;

  @NonNull
  public final LinearLayout medicalAssociationLinearLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView medicalAssociationTextView;

  @NonNull
  public final RecyclerView medicalAssociationRecyclerView;

  @NonNull
  public final InputFieldLayout languageDialectInputFieldLayout;

  @NonNull
  public final LinearLayout languageDialectLinearLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView languageDialectTextView;

  @NonNull
  public final RecyclerView languageDialectRecyclerView;

  @NonNull
  public final InputFieldLayout hmoAffiliationInputFieldLayout;

  @NonNull
  public final LinearLayout hmoAffiliationLinearLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView hmoAffiliationTextView;

  @NonNull
  public final RecyclerView hmoAffiliationRecyclerView;

  /**
   * One of two RadioGroups, this one with no InputFieldLayout, LinearLayout or list views of its
   * own; bind checks it right after the hmoAffiliation group.
   */
  @NonNull
  public final RadioGroup philHealthAccreditationRadioGroup;

  @NonNull
  public final InputFieldLayout yearsOfExperienceInputFieldLayout;

  @NonNull
  public final TextView yearsOfExperienceTextView;

  /**
   * A lone TextView with no paired layout, checked between the yearsOfExperience pair and the
   * uploadSignature pair.
   */
  @NonNull
  public final TextView medicalDocumentUploadTextView;

  @NonNull
  public final InputFieldLayout uploadSignatureInputFieldLayout;

  @NonNull
  public final TextView uploadSignatureTextView;

  @NonNull
  public final InputFieldLayout uploadESignatureInputFieldLayout;

  /**
   * Unlike uploadSignatureTextView, the e-signature area is bound as a LinearLayout, and it is the
   * last of the 36 views bind checks.
   */
  @NonNull
  public final LinearLayout uploadESignatureLinearLayout;

  /**
   * Private, reached only from bind; its 37 parameters follow bind's lookup order, and because the
   * five groups share identical types, swapping two groups' arguments would still compile while
   * binding the wrong views.
   */
  private FragmentEditProfileSpecialtyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qualificationDateTextView,
      @NonNull InputFieldLayout prcNumberInputFieldLayout,
      @NonNull EditText prcNumberEditText,
      @NonNull InputFieldLayout prcStartDateInputFieldLayout,
      @NonNull TextView prcStartDateTextView,
      @NonNull InputFieldLayout prcEndDateInputFieldLayout,
      @NonNull TextView prcEndDateTextView,
      @NonNull InputFieldLayout specialtyInputFieldLayout,
      @NonNull LinearLayout specialtyLinearLayout,
      @NonNull AppCompatAutoCompleteTextView specialtyTextView,
      @NonNull RecyclerView specialtyRecyclerView,
      @NonNull RadioGroup hospitalAffiliationRadioGroup,
      @NonNull InputFieldLayout hospitalAffiliationInputFieldLayout,
      @NonNull LinearLayout hospitalAffiliationLinearLayout,
      @NonNull AppCompatAutoCompleteTextView hospitalAffiliationTextView,
      @NonNull RecyclerView hospitalAffiliationRecyclerView,
      @NonNull InputFieldLayout medicalAssociationInputFieldLayout,
      @NonNull LinearLayout medicalAssociationLinearLayout,
      @NonNull AppCompatAutoCompleteTextView medicalAssociationTextView,
      @NonNull RecyclerView medicalAssociationRecyclerView,
      @NonNull InputFieldLayout languageDialectInputFieldLayout,
      @NonNull LinearLayout languageDialectLinearLayout,
      @NonNull AppCompatAutoCompleteTextView languageDialectTextView,
      @NonNull RecyclerView languageDialectRecyclerView,
      @NonNull InputFieldLayout hmoAffiliationInputFieldLayout,
      @NonNull LinearLayout hmoAffiliationLinearLayout,
      @NonNull AppCompatAutoCompleteTextView hmoAffiliationTextView,
      @NonNull RecyclerView hmoAffiliationRecyclerView,
      @NonNull RadioGroup philHealthAccreditationRadioGroup,
      @NonNull InputFieldLayout yearsOfExperienceInputFieldLayout,
      @NonNull TextView yearsOfExperienceTextView,
      @NonNull TextView medicalDocumentUploadTextView,
      @NonNull InputFieldLayout uploadSignatureInputFieldLayout,
      @NonNull TextView uploadSignatureTextView,
      @NonNull InputFieldLayout uploadESignatureInputFieldLayout,
      @NonNull LinearLayout uploadESignatureLinearLayout) {
    // Stores each argument with no null check; bind only calls this after every lookup returned a
    // non-null view.
    this.rootView = rootView;
    this.qualificationDateTextView = qualificationDateTextView;
    this.prcNumberInputFieldLayout = prcNumberInputFieldLayout;
    this.prcNumberEditText = prcNumberEditText;
    this.prcStartDateInputFieldLayout = prcStartDateInputFieldLayout;
    this.prcStartDateTextView = prcStartDateTextView;
    this.prcEndDateInputFieldLayout = prcEndDateInputFieldLayout;
    this.prcEndDateTextView = prcEndDateTextView;
    this.specialtyInputFieldLayout = specialtyInputFieldLayout;
    this.specialtyLinearLayout = specialtyLinearLayout;
    this.specialtyTextView = specialtyTextView;
    this.specialtyRecyclerView = specialtyRecyclerView;
    this.hospitalAffiliationRadioGroup = hospitalAffiliationRadioGroup;
    this.hospitalAffiliationInputFieldLayout = hospitalAffiliationInputFieldLayout;
    this.hospitalAffiliationLinearLayout = hospitalAffiliationLinearLayout;
    this.hospitalAffiliationTextView = hospitalAffiliationTextView;
    this.hospitalAffiliationRecyclerView = hospitalAffiliationRecyclerView;
    this.medicalAssociationInputFieldLayout = medicalAssociationInputFieldLayout;
    this.medicalAssociationLinearLayout = medicalAssociationLinearLayout;
    this.medicalAssociationTextView = medicalAssociationTextView;
    this.medicalAssociationRecyclerView = medicalAssociationRecyclerView;
    this.languageDialectInputFieldLayout = languageDialectInputFieldLayout;
    this.languageDialectLinearLayout = languageDialectLinearLayout;
    this.languageDialectTextView = languageDialectTextView;
    this.languageDialectRecyclerView = languageDialectRecyclerView;
    this.hmoAffiliationInputFieldLayout = hmoAffiliationInputFieldLayout;
    this.hmoAffiliationLinearLayout = hmoAffiliationLinearLayout;
    this.hmoAffiliationTextView = hmoAffiliationTextView;
    this.hmoAffiliationRecyclerView = hmoAffiliationRecyclerView;
    this.philHealthAccreditationRadioGroup = philHealthAccreditationRadioGroup;
    this.yearsOfExperienceInputFieldLayout = yearsOfExperienceInputFieldLayout;
    this.yearsOfExperienceTextView = yearsOfExperienceTextView;
    this.medicalDocumentUploadTextView = medicalDocumentUploadTextView;
    this.uploadSignatureInputFieldLayout = uploadSignatureInputFieldLayout;
    this.uploadSignatureTextView = uploadSignatureTextView;
    this.uploadESignatureInputFieldLayout = uploadESignatureInputFieldLayout;
    this.uploadESignatureLinearLayout = uploadESignatureLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on each call; the binding keeps every view reachable while it is
    // referenced.
    return rootView;
  }

  /**
   * Null parent and no attach: the root's layout_ attributes are ignored because there is no
   * parent to build LayoutParams from, and the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentEditProfileSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached with a parent lets that parent shape the LayoutParams while still returning
   * the layout's own root, whatever attachToParent says.
   */
  @NonNull
  public static FragmentEditProfileSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile_specialty, parent, false);
    // Parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // the root becomes parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree from this layout; throws NullPointerException naming the first absent
   * child id, or ClassCastException if a child has the wrong class or the root is not a
   * LinearLayout.
   */
  @NonNull
  public static FragmentEditProfileSpecialtyBinding bind(@NonNull View rootView) {
    // Reassigned before each of the 36 lookups so that, after a break, it holds the id that
    // returned null.
    int id;
    // A break from any check jumps past the return to the error path; the block never completes
    // normally because it ends in a return.
    missingId: {
      // findChildViewById searches only below rootView, so an id on the root element is not
      // matched; if rootView is not a ViewGroup this first lookup already returns null, and with
      // duplicate ids the first child subtree holding a match wins.
      id = R.id.qualificationDateTextView;
      TextView qualificationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualificationDateTextView == null) {
        break missingId;
      }

      id = R.id.prcNumberInputFieldLayout;
      InputFieldLayout prcNumberInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (prcNumberInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.prcNumberEditText;
      EditText prcNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (prcNumberEditText == null) {
        break missingId;
      }

      id = R.id.prcStartDateInputFieldLayout;
      InputFieldLayout prcStartDateInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (prcStartDateInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.prcStartDateTextView;
      TextView prcStartDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (prcStartDateTextView == null) {
        break missingId;
      }

      id = R.id.prcEndDateInputFieldLayout;
      InputFieldLayout prcEndDateInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (prcEndDateInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.prcEndDateTextView;
      TextView prcEndDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (prcEndDateTextView == null) {
        break missingId;
      }

      // Start of the specialty group, the 8th lookup; its four views are checked layout,
      // container, auto-complete, then list.
      id = R.id.specialtyInputFieldLayout;
      InputFieldLayout specialtyInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialtyInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.specialtyLinearLayout;
      LinearLayout specialtyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialtyLinearLayout == null) {
        break missingId;
      }

      id = R.id.specialtyTextView;
      AppCompatAutoCompleteTextView specialtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTextView == null) {
        break missingId;
      }

      id = R.id.specialtyRecyclerView;
      RecyclerView specialtyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyRecyclerView == null) {
        break missingId;
      }

      // Checked before the hospitalAffiliation InputFieldLayout, so if both are absent the message
      // names the RadioGroup.
      id = R.id.hospitalAffiliationRadioGroup;
      RadioGroup hospitalAffiliationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAffiliationRadioGroup == null) {
        break missingId;
      }

      id = R.id.hospitalAffiliationInputFieldLayout;
      InputFieldLayout hospitalAffiliationInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAffiliationInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.hospitalAffiliationLinearLayout;
      LinearLayout hospitalAffiliationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAffiliationLinearLayout == null) {
        break missingId;
      }

      id = R.id.hospitalAffiliationTextView;
      AppCompatAutoCompleteTextView hospitalAffiliationTextView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAffiliationTextView == null) {
        break missingId;
      }

      id = R.id.hospitalAffiliationRecyclerView;
      RecyclerView hospitalAffiliationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAffiliationRecyclerView == null) {
        break missingId;
      }

      id = R.id.medicalAssociationInputFieldLayout;
      InputFieldLayout medicalAssociationInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalAssociationInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.medicalAssociationLinearLayout;
      LinearLayout medicalAssociationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalAssociationLinearLayout == null) {
        break missingId;
      }

      id = R.id.medicalAssociationTextView;
      AppCompatAutoCompleteTextView medicalAssociationTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicalAssociationTextView == null) {
        break missingId;
      }

      id = R.id.medicalAssociationRecyclerView;
      RecyclerView medicalAssociationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medicalAssociationRecyclerView == null) {
        break missingId;
      }

      id = R.id.languageDialectInputFieldLayout;
      InputFieldLayout languageDialectInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageDialectInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.languageDialectLinearLayout;
      LinearLayout languageDialectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageDialectLinearLayout == null) {
        break missingId;
      }

      // 23rd lookup. Trace: if only languageDialectTextView is absent, lookups 1 to 22 pass, this
      // one sets id to R.id.languageDialectTextView, gets null and breaks, so the message ends in
      // id/languageDialectTextView.
      id = R.id.languageDialectTextView;
      AppCompatAutoCompleteTextView languageDialectTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageDialectTextView == null) {
        break missingId;
      }

      id = R.id.languageDialectRecyclerView;
      RecyclerView languageDialectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageDialectRecyclerView == null) {
        break missingId;
      }

      id = R.id.hmoAffiliationInputFieldLayout;
      InputFieldLayout hmoAffiliationInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (hmoAffiliationInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.hmoAffiliationLinearLayout;
      LinearLayout hmoAffiliationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hmoAffiliationLinearLayout == null) {
        break missingId;
      }

      id = R.id.hmoAffiliationTextView;
      AppCompatAutoCompleteTextView hmoAffiliationTextView = ViewBindings.findChildViewById(rootView, id);
      if (hmoAffiliationTextView == null) {
        break missingId;
      }

      id = R.id.hmoAffiliationRecyclerView;
      RecyclerView hmoAffiliationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hmoAffiliationRecyclerView == null) {
        break missingId;
      }

      // Requires a RadioGroup or subclass; any other class under this id throws ClassCastException
      // at this assignment instead of reaching the missing-view path.
      id = R.id.philHealthAccreditationRadioGroup;
      RadioGroup philHealthAccreditationRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (philHealthAccreditationRadioGroup == null) {
        break missingId;
      }

      id = R.id.yearsOfExperienceInputFieldLayout;
      InputFieldLayout yearsOfExperienceInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearsOfExperienceInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.yearsOfExperienceTextView;
      TextView yearsOfExperienceTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearsOfExperienceTextView == null) {
        break missingId;
      }

      id = R.id.medicalDocumentUploadTextView;
      TextView medicalDocumentUploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicalDocumentUploadTextView == null) {
        break missingId;
      }

      // The uploadSignature pair is a layout and a TextView, while the uploadESignature pair ends
      // in a LinearLayout; each pair is looked up layout first.
      id = R.id.uploadSignatureInputFieldLayout;
      InputFieldLayout uploadSignatureInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignatureInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.uploadSignatureTextView;
      TextView uploadSignatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadSignatureTextView == null) {
        break missingId;
      }

      id = R.id.uploadESignatureInputFieldLayout;
      InputFieldLayout uploadESignatureInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadESignatureInputFieldLayout == null) {
        break missingId;
      }

      // 36th and last lookup; once it passes, only the root cast below can still fail.
      id = R.id.uploadESignatureLinearLayout;
      LinearLayout uploadESignatureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadESignatureLinearLayout == null) {
        break missingId;
      }

      // The root cast runs only after all 36 children were found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing id.
      return new FragmentEditProfileSpecialtyBinding((LinearLayout) rootView, qualificationDateTextView, prcNumberInputFieldLayout, prcNumberEditText, prcStartDateInputFieldLayout, prcStartDateTextView, prcEndDateInputFieldLayout, prcEndDateTextView, specialtyInputFieldLayout, specialtyLinearLayout, specialtyTextView, specialtyRecyclerView, hospitalAffiliationRadioGroup, hospitalAffiliationInputFieldLayout, hospitalAffiliationLinearLayout, hospitalAffiliationTextView, hospitalAffiliationRecyclerView, medicalAssociationInputFieldLayout, medicalAssociationLinearLayout, medicalAssociationTextView, medicalAssociationRecyclerView, languageDialectInputFieldLayout, languageDialectLinearLayout, languageDialectTextView, languageDialectRecyclerView, hmoAffiliationInputFieldLayout, hmoAffiliationLinearLayout, hmoAffiliationTextView, hmoAffiliationRecyclerView, philHealthAccreditationRadioGroup, yearsOfExperienceInputFieldLayout, yearsOfExperienceTextView, medicalDocumentUploadTextView, uploadSignatureInputFieldLayout, uploadSignatureTextView, uploadESignatureInputFieldLayout, uploadESignatureLinearLayout);
    }
    // Converts the failed id to its package:type/entry name, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as an exception at bind time rather than as a null field
    // discovered later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
