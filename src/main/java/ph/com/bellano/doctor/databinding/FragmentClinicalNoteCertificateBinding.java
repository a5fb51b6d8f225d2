/*
 * Wraps the view tree of the clinical note certificate layout, which has a ScrollView root, and
 * exposes nine of its child views as final fields so callers can read them without further
 * lookups. The static inflate overloads turn the layout resource into views and hand the root to
 * bind. bind looks up each required id in a fixed order. It then either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id it cannot find.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Implements ViewBinding so shared code can ask for the root through getRoot; every field is final
 * and set once, so a binding always refers to the one view tree it was built from.
 */
public final class FragmentClinicalNoteCertificateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View medicalRecordIndicatorView;

  @NonNull
  public final RadioGroup fitToWorkRadioGroup;

  @NonNull
  public final RadioButton fitToWorkRadioButton;

  @NonNull
  public final RadioButton restrictedFitToWorkRadioButton;

  @NonNull
  public final RadioButton notFitToWorkRadioButton;

  @NonNull
  public final EditText fitToWorkOtherEditText;

  @NonNull
  public final EditText recommendationEditText;

  @NonNull
  public final CheckBox issueCheckBox;

  @NonNull
  public final TextView updatedAtTextView;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null before it is stored.
   */
  private FragmentClinicalNoteCertificateBinding(@NonNull ScrollView rootView, @NonNull View medicalRecordIndicatorView, @NonNull RadioGroup fitToWorkRadioGroup, @NonNull RadioButton fitToWorkRadioButton, @NonNull RadioButton restrictedFitToWorkRadioButton, @NonNull RadioButton notFitToWorkRadioButton, @NonNull EditText fitToWorkOtherEditText, @NonNull EditText recommendationEditText, @NonNull CheckBox issueCheckBox, @NonNull TextView updatedAtTextView) {
    this.rootView = rootView;
    this.medicalRecordIndicatorView = medicalRecordIndicatorView;
    this.fitToWorkRadioGroup = fitToWorkRadioGroup;
    this.fitToWorkRadioButton = fitToWorkRadioButton;
    this.restrictedFitToWorkRadioButton = restrictedFitToWorkRadioButton;
    this.notFitToWorkRadioButton = notFitToWorkRadioButton;
    this.fitToWorkOtherEditText = fitToWorkOtherEditText;
    this.recommendationEditText = recommendationEditText;
    this.issueCheckBox = issueCheckBox;
    this.updatedAtTextView = updatedAtTextView;
  }

  /**
   * Returns the same ScrollView instance on every call, the one bind received and narrowed by its
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root is
   * returned unattached.
   */
  @NonNull
  public static FragmentClinicalNoteCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicalNoteCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params, but always passes false for attaching
    // and adds the view by hand below; this way the result is the layout's own root rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_clinical_note_certificate, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids one at a time in field order, and id always holds the id being checked.
   * Example: if both fitToWorkRadioButton and issueCheckBox are absent, the break at the third
   * check leaves id on fitToWorkRadioButton, and only that one is reported.
   */
  @NonNull
  public static FragmentClinicalNoteCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.medicalRecordIndicatorView;
      View medicalRecordIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordIndicatorView == null) {
        break missingId;
      }

      id = R.id.fitToWorkRadioGroup;
      RadioGroup fitToWorkRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fitToWorkRadioGroup == null) {
        break missingId;
      }

      id = R.id.fitToWorkRadioButton;
      RadioButton fitToWorkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fitToWorkRadioButton == null) {
        break missingId;
      }

      id = R.id.restrictedFitToWorkRadioButton;
      RadioButton restrictedFitToWorkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (restrictedFitToWorkRadioButton == null) {
        break missingId;
      }

      id = R.id.notFitToWorkRadioButton;
      RadioButton notFitToWorkRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (notFitToWorkRadioButton == null) {
        break missingId;
      }

      id = R.id.fitToWorkOtherEditText;
      EditText fitToWorkOtherEditText = ViewBindings.findChildViewById(rootView, id);
      if (fitToWorkOtherEditText == null) {
        break missingId;
      }

      id = R.id.recommendationEditText;
      EditText recommendationEditText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationEditText == null) {
        break missingId;
      }

      id = R.id.issueCheckBox;
      CheckBox issueCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (issueCheckBox == null) {
        break missingId;
      }

      id = R.id.updatedAtTextView;
      TextView updatedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentClinicalNoteCertificateBinding((ScrollView) rootView, medicalRecordIndicatorView, fitToWorkRadioGroup, fitToWorkRadioButton, restrictedFitToWorkRadioButton, notFitToWorkRadioButton, fitToWorkOtherEditText, recommendationEditText, issueCheckBox, updatedAtTextView);
    }
    // Turns the numeric id into its resource name so the exception message names the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
