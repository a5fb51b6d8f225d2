/*
 * Gives typed access to the views of dialog_finalize_consultation under a LinearLayout root: a
 * survey prompt, a radio group, three answer radio buttons, an EditText and an ok button. The
 * radio buttons are bound as separate fields besides the radio group, so callers can address each
 * answer directly. Both inflate overloads end in bind, which resolves the seven IDs in order and
 * throws naming the first missing one.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogFinalizeConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView surveyTextView;

  @NonNull
  public final RadioGroup surveyRadioGroup;

  @NonNull
  public final RadioButton surveyAnswer1RadioButton;

  @NonNull
  public final RadioButton surveyAnswer2RadioButton;

  @NonNull
  public final RadioButton surveyAnswer3RadioButton;

  @NonNull
  public final EditText endNotesEditText;

  @NonNull
  public final Button okButton;

  private DialogFinalizeConsultationBinding(@NonNull LinearLayout rootView, @NonNull TextView surveyTextView, @NonNull RadioGroup surveyRadioGroup, @NonNull RadioButton surveyAnswer1RadioButton, @NonNull RadioButton surveyAnswer2RadioButton, @NonNull RadioButton surveyAnswer3RadioButton, @NonNull EditText endNotesEditText, @NonNull Button okButton) {
    this.rootView = rootView;
    this.surveyTextView = surveyTextView;
    this.surveyRadioGroup = surveyRadioGroup;
    this.surveyAnswer1RadioButton = surveyAnswer1RadioButton;
    this.surveyAnswer2RadioButton = surveyAnswer2RadioButton;
    this.surveyAnswer3RadioButton = surveyAnswer3RadioButton;
    this.endNotesEditText = endNotesEditText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalizeConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalizeConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so inflate always returns the layout
    // root and the parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_finalize_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalizeConsultationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a null lookup can break out of the block with that
    // ID ready for the error message. For example, a missing surveyAnswer2RadioButton stops the
    // search before answer 3, the EditText and the button.
    missingId: {
      id = R.id.surveyTextView;
      TextView surveyTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTextView == null) {
        break missingId;
      }

      id = R.id.surveyRadioGroup;
      // The generic result is cast to RadioGroup at this assignment, so a view of another class
      // under this ID throws ClassCastException, not the missing-view error.
      RadioGroup surveyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (surveyRadioGroup == null) {
        break missingId;
      }

      id = R.id.surveyAnswer1RadioButton;
      RadioButton surveyAnswer1RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswer1RadioButton == null) {
        break missingId;
      }

      id = R.id.surveyAnswer2RadioButton;
      RadioButton surveyAnswer2RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswer2RadioButton == null) {
        break missingId;
      }

      id = R.id.surveyAnswer3RadioButton;
      RadioButton surveyAnswer3RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyAnswer3RadioButton == null) {
        break missingId;
      }

      id = R.id.endNotesEditText;
      EditText endNotesEditText = ViewBindings.findChildViewById(rootView, id);
      if (endNotesEditText == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Seven non-null views plus the root cast to LinearLayout; the cast fails if the root is of
      // a different type.
      return new DialogFinalizeConsultationBinding((LinearLayout) rootView, surveyTextView, surveyRadioGroup, surveyAnswer1RadioButton, surveyAnswer2RadioButton, surveyAnswer3RadioButton, endNotesEditText, okButton);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
