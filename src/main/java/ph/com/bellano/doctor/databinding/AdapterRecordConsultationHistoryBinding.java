/*
 * Wraps one inflated consultation-history row so callers reach its views as typed fields instead
 * of repeated id lookups. The row is a LinearLayout holding six TextViews for doctor, date, note,
 * certificate, prescription and order. Both inflate overloads build the view tree from
 * R.layout.adapter_record_consultation_history and hand it to bind. bind resolves each child by id
 * in a fixed order and creates the instance only when all six exist. The fields are final and set
 * once in the private constructor, so one binding always points at one view tree.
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

public final class AdapterRecordConsultationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doctorTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView certificateTextView;

  @NonNull
  public final TextView prescriptionTextView;

  @NonNull
  public final TextView orderTextView;

  private AdapterRecordConsultationHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView doctorTextView, @NonNull TextView dateTextView, @NonNull TextView noteTextView, @NonNull TextView certificateTextView, @NonNull TextView prescriptionTextView, @NonNull TextView orderTextView) {
    this.rootView = rootView;
    this.doctorTextView = doctorTextView;
    this.dateTextView = dateTextView;
    this.noteTextView = noteTextView;
    this.certificateTextView = certificateTextView;
    this.prescriptionTextView = prescriptionTextView;
    this.orderTextView = orderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecordConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecordConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // below rather than here: with attachToRoot true the inflater would return the parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.adapter_record_consultation_history, parent, false);
    // The parent must be non-null whenever attachToParent is true; with a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecordConsultationHistoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.doctorTextView;
      TextView doctorTextView = ViewBindings.findChildViewById(rootView, id);
      if (doctorTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.certificateTextView;
      TextView certificateTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateTextView == null) {
        break missingId;
      }

      id = R.id.prescriptionTextView;
      TextView prescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTextView == null) {
        break missingId;
      }

      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new AdapterRecordConsultationHistoryBinding((LinearLayout) rootView, doctorTextView, dateTextView, noteTextView, certificateTextView, prescriptionTextView, orderTextView);
    }
    // Example: if doctorTextView is found but dateTextView is not, id is R.id.dateTextView here.
    // The message then ends with that resource name in the form package:id/dateTextView, and the
    // four later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
