/*
 * Binds the dialog_history_prescription layout, exposing five text views and
 * prescriptionRecyclerView as final fields. inflate builds the tree from the layout and passes it
 * to bind, which finds each child by id in order and throws NullPointerException naming the first
 * one absent. Only a fully resolved binding is ever returned, with no content set on any view.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogHistoryPrescriptionBinding implements ViewBinding {
  /**
   * Private root; bind casts it to LinearLayout, which fails with ClassCastException for any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final TextView birthdateTextView;

  @NonNull
  public final TextView appointmentDateTextView;

  @NonNull
  public final TextView appointmentTimeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The list view is bound as it is; adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView prescriptionRecyclerView;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private DialogHistoryPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView patientNameTextView, @NonNull TextView birthdateTextView, @NonNull TextView appointmentDateTextView, @NonNull TextView appointmentTimeTextView, @NonNull TextView titleTextView, @NonNull RecyclerView prescriptionRecyclerView) {
    this.rootView = rootView;
    this.patientNameTextView = patientNameTextView;
    this.birthdateTextView = birthdateTextView;
    this.appointmentDateTextView = appointmentDateTextView;
    this.appointmentTimeTextView = appointmentTimeTextView;
    this.titleTextView = titleTextView;
    this.prescriptionRecyclerView = prescriptionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_history_prescription, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the error path, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.birthdateTextView;
      TextView birthdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTextView == null) {
        break missingId;
      }

      id = R.id.appointmentDateTextView;
      TextView appointmentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateTextView == null) {
        break missingId;
      }

      id = R.id.appointmentTimeTextView;
      TextView appointmentTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Last lookup; with it present the constructor call below runs.
      id = R.id.prescriptionRecyclerView;
      RecyclerView prescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRecyclerView == null) {
        break missingId;
      }

      return new DialogHistoryPrescriptionBinding((LinearLayout) rootView, patientNameTextView, birthdateTextView, appointmentDateTextView, appointmentTimeTextView, titleTextView, prescriptionRecyclerView);
    }
    // Example: if titleTextView is absent, id stays R.id.titleTextView and the message reads
    // "Missing required view with ID: " followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
