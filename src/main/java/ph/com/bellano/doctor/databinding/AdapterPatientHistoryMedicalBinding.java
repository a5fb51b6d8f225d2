/*
 * Binds one medical-history row, a LinearLayout with condition, date, hospital and remarks text
 * views, exposing each as a final field. Construction always goes through bind, reached either
 * directly on an existing view or through inflate, which builds the view tree first; bind resolves
 * the four children in declaration order and stops at the first one it cannot find.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterPatientHistoryMedicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView hospitalTextView;

  @NonNull
  public final TextView remarksTextView;

  private AdapterPatientHistoryMedicalBinding(@NonNull LinearLayout rootView, @NonNull TextView conditionTextView, @NonNull TextView dateTextView, @NonNull TextView hospitalTextView, @NonNull TextView remarksTextView) {
    this.rootView = rootView;
    this.conditionTextView = conditionTextView;
    this.dateTextView = dateTextView;
    this.hospitalTextView = hospitalTextView;
    this.remarksTextView = remarksTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientHistoryMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static AdapterPatientHistoryMedicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_patient_history_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientHistoryMedicalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a single throw at the end serve all four lookups: every failed check
    // breaks out with id set to the missing view's ID.
    missingId: {
      id = R.id.conditionTextView;
      TextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.hospitalTextView;
      TextView hospitalTextView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalTextView == null) {
        break missingId;
      }

      id = R.id.remarksTextView;
      TextView remarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextView == null) {
        break missingId;
      }

      return new AdapterPatientHistoryMedicalBinding((LinearLayout) rootView, conditionTextView, dateTextView, hospitalTextView, remarksTextView);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/hospitalTextView when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
