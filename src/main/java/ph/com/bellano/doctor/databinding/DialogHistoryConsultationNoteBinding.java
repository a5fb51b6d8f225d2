/*
 * Collects the eight TextViews of dialog_history_consultation_note under a LinearLayout root into
 * final fields. inflate parses the layout and feeds the root to bind. bind resolves each ID in
 * field order and either returns a binding holding all eight views or throws naming the first ID
 * it could not find. Because the constructor is private, bind is the only way to obtain an
 * instance.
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

public final class DialogHistoryConsultationNoteBinding implements ViewBinding {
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
  public final TextView notesTextView;

  @NonNull
  public final TextView isCovidTextView;

  @NonNull
  public final TextView covidInquiryTextView;

  @NonNull
  public final TextView covidAssessmentTextView;

  private DialogHistoryConsultationNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView patientNameTextView, @NonNull TextView patientInfoTextView, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull TextView notesTextView, @NonNull TextView isCovidTextView, @NonNull TextView covidInquiryTextView, @NonNull TextView covidAssessmentTextView) {
    this.rootView = rootView;
    this.patientNameTextView = patientNameTextView;
    this.patientInfoTextView = patientInfoTextView;
    this.dateTextView = dateTextView;
    this.timeTextView = timeTextView;
    this.notesTextView = notesTextView;
    this.isCovidTextView = isCovidTextView;
    this.covidInquiryTextView = covidInquiryTextView;
    this.covidAssessmentTextView = covidAssessmentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryConsultationNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryConsultationNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the optional attach happens
    // on the next lines.
    View root = inflater.inflate(R.layout.dialog_history_consultation_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryConsultationNoteBinding bind(@NonNull View rootView) {
    int id;
    // Eight sequential lookups share id, and a break at any of them jumps to the throw with that
    // view's ID. For example, a missing notesTextView leaves isCovidTextView and the two views
    // after it unsearched.
    missingId: {
      id = R.id.patientNameTextView;
      // findChildViewById looks inside the root's children, not at the root itself, and returns
      // null when rootView is not a ViewGroup. A non-ViewGroup root therefore fails here, with
      // patientNameTextView named.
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

      id = R.id.notesTextView;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.isCovidTextView;
      TextView isCovidTextView = ViewBindings.findChildViewById(rootView, id);
      if (isCovidTextView == null) {
        break missingId;
      }

      id = R.id.covidInquiryTextView;
      TextView covidInquiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (covidInquiryTextView == null) {
        break missingId;
      }

      id = R.id.covidAssessmentTextView;
      TextView covidAssessmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (covidAssessmentTextView == null) {
        break missingId;
      }

      // All eight views were found. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root is of another type.
      return new DialogHistoryConsultationNoteBinding((LinearLayout) rootView, patientNameTextView, patientInfoTextView, dateTextView, timeTextView, notesTextView, isCovidTextView, covidInquiryTextView, covidAssessmentTextView);
    }
    // getResourceName yields the package:id/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
