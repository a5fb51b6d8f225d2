/*
 * Binds a form layout, inflated from R.layout.fragment_refer_doctor_detail, whose LinearLayout
 * root holds fourteen views. Apart from the toolbar and the submit button, the views come in six
 * pairs: an InputFieldLayout followed by the control it goes with. The controls are a spinner, two
 * text views and three edit texts. The pairs keep the same order in the field list, the
 * constructor and the lookup sequence. inflate creates the tree and delegates to bind, which
 * resolves all fourteen ids in sequence, throws on the first absent one, and otherwise passes them
 * to the private constructor in that same order.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.common.widget.InputFieldLayout;

public final class FragmentZendeTraDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each InputFieldLayout field sits next to the control it is paired with, here referTypeSpinner.
   * The binding only stores both references and does not link them in any way.
   */
  @NonNull
  public final InputFieldLayout referTypeInputFieldLayout;

  @NonNull
  public final Spinner referTypeSpinner;

  @NonNull
  public final InputFieldLayout specializationInputFieldLayout;

  /**
   * specializationTextView and doctorTextView are typed as plain TextView, unlike the three
   * EditText fields further down.
   */
  @NonNull
  public final TextView specializationTextView;

  @NonNull
  public final InputFieldLayout doctorInputFieldLayout;

  @NonNull
  public final TextView doctorTextView;

  @NonNull
  public final InputFieldLayout reasonInputFieldLayout;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final InputFieldLayout chiefCompliantInputFieldLayout;

  @NonNull
  public final EditText chiefCompliantEditText;

  @NonNull
  public final InputFieldLayout pertinentInformationInputFieldLayout;

  @NonNull
  public final EditText pertinentInformationEditText;

  @NonNull
  public final Button submitButton;

  /**
   * The parameter order matches the lookup order in bind and the field order above. Every
   * parameter is a view, so swapping two of the same type, such as two EditText arguments, would
   * still compile. The call in bind must therefore keep this exact order.
   */
  private FragmentZendeTraDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull InputFieldLayout referTypeInputFieldLayout, @NonNull Spinner referTypeSpinner, @NonNull InputFieldLayout specializationInputFieldLayout, @NonNull TextView specializationTextView, @NonNull InputFieldLayout doctorInputFieldLayout, @NonNull TextView doctorTextView, @NonNull InputFieldLayout reasonInputFieldLayout, @NonNull EditText reasonEditText, @NonNull InputFieldLayout chiefCompliantInputFieldLayout, @NonNull EditText chiefCompliantEditText, @NonNull InputFieldLayout pertinentInformationInputFieldLayout, @NonNull EditText pertinentInformationEditText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.referTypeInputFieldLayout = referTypeInputFieldLayout;
    this.referTypeSpinner = referTypeSpinner;
    this.specializationInputFieldLayout = specializationInputFieldLayout;
    this.specializationTextView = specializationTextView;
    this.doctorInputFieldLayout = doctorInputFieldLayout;
    this.doctorTextView = doctorTextView;
    this.reasonInputFieldLayout = reasonInputFieldLayout;
    this.reasonEditText = reasonEditText;
    this.chiefCompliantInputFieldLayout = chiefCompliantInputFieldLayout;
    this.chiefCompliantEditText = chiefCompliantEditText;
    this.pertinentInformationInputFieldLayout = pertinentInformationInputFieldLayout;
    this.pertinentInformationEditText = pertinentInformationEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZendeTraDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZendeTraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, while attachment is left to addView below. A null parent
    // with attachToParent true reaches addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_refer_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZendeTraDetailBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, and id is updated before each one, so a break
    // leaves id on the first view that was not found. For example, a layout that lacks
    // chiefCompliantEditText but holds every view before it reports ":id/chiefCompliantEditText".
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.referTypeInputFieldLayout;
      InputFieldLayout referTypeInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (referTypeInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.referTypeSpinner;
      // The result is typed as Spinner by inference. If the layout puts another widget class under
      // this id, the assignment throws ClassCastException rather than breaking out of the block.
      Spinner referTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (referTypeSpinner == null) {
        break missingId;
      }

      id = R.id.specializationInputFieldLayout;
      InputFieldLayout specializationInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (specializationInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.specializationTextView;
      TextView specializationTextView = ViewBindings.findChildViewById(rootView, id);
      if (specializationTextView == null) {
        break missingId;
      }

      id = R.id.doctorInputFieldLayout;
      InputFieldLayout doctorInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.doctorTextView;
      TextView doctorTextView = ViewBindings.findChildViewById(rootView, id);
      if (doctorTextView == null) {
        break missingId;
      }

      id = R.id.reasonInputFieldLayout;
      InputFieldLayout reasonInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.reasonEditText;
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.chiefCompliantInputFieldLayout;
      InputFieldLayout chiefCompliantInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (chiefCompliantInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.chiefCompliantEditText;
      EditText chiefCompliantEditText = ViewBindings.findChildViewById(rootView, id);
      if (chiefCompliantEditText == null) {
        break missingId;
      }

      id = R.id.pertinentInformationInputFieldLayout;
      InputFieldLayout pertinentInformationInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (pertinentInformationInputFieldLayout == null) {
        break missingId;
      }

      id = R.id.pertinentInformationEditText;
      EditText pertinentInformationEditText = ViewBindings.findChildViewById(rootView, id);
      if (pertinentInformationEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups are non-null. The root cast assumes a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentZendeTraDetailBinding((LinearLayout) rootView, toolbar, referTypeInputFieldLayout, referTypeSpinner, specializationInputFieldLayout, specializationTextView, doctorInputFieldLayout, doctorTextView, reasonInputFieldLayout, reasonEditText, chiefCompliantInputFieldLayout, chiefCompliantEditText, pertinentInformationInputFieldLayout, pertinentInformationEditText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name from getResourceName, so the message
    // shows which of the fourteen views the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
