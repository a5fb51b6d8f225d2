/*
 * Gives typed access to the eight text views of the dialog_history_medical_certificate layout,
 * held in final fields. Callers either use inflate, which builds the view tree from that layout
 * and passes it to bind, or call bind on a tree they built themselves. bind looks each required
 * child up by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Once built, the object only holds references and changes no
 * view.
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

public final class DialogHistoryMedicalCertificateBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot; bind casts it to LinearLayout, so a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final TextView patientInfoTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView certifyTextView;

  @NonNull
  public final TextView remarksTextView;

  @NonNull
  public final TextView recommendationTextView;

  @NonNull
  public final TextView diagnosisTextView;

  /**
   * Private, so bind is the only way in and every field is non-null once an instance exists.
   */
  private DialogHistoryMedicalCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView patientNameTextView, @NonNull TextView patientInfoTextView, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull TextView certifyTextView, @NonNull TextView remarksTextView, @NonNull TextView recommendationTextView, @NonNull TextView diagnosisTextView) {
    this.rootView = rootView;
    this.patientNameTextView = patientNameTextView;
    this.patientInfoTextView = patientInfoTextView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
    this.certifyTextView = certifyTextView;
    this.remarksTextView = remarksTextView;
    this.recommendationTextView = recommendationTextView;
    this.diagnosisTextView = diagnosisTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryMedicalCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryMedicalCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent only supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_history_medical_certificate, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryMedicalCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was tried, so
    // the code after it can name the missing view.
    missingId: {
      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.patientInfoTextView;
      TextView patientInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.certifyTextView;
      TextView certifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (certifyTextView == null) {
        break missingId;
      }

      id = R.id.remarksTextView;
      TextView remarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextView == null) {
        break missingId;
      }

      id = R.id.recommendationTextView;
      TextView recommendationTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTextView == null) {
        break missingId;
      }

      id = R.id.diagnosisTextView;
      TextView diagnosisTextView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTextView == null) {
        break missingId;
      }

      return new DialogHistoryMedicalCertificateBinding((LinearLayout) rootView, patientNameTextView, patientInfoTextView, dateTextView, timeTextView, certifyTextView, remarksTextView, recommendationTextView, diagnosisTextView);
    }
    // Example: without dateTextView the third lookup breaks, id is R.id.dateTextView, and the
    // message ends with a name of the form package:id/dateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
