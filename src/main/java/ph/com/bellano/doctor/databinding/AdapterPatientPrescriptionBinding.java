/*
 * Gives a row direct access to four text views under a LinearLayout root, for the medicine's name,
 * brand, quantity and notes. inflate builds the row from its layout resource and calls bind, which
 * resolves every child by ID before the private constructor stores them, so a returned binding
 * never has a missing field.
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

/**
 * Binds adapter_patient_prescription.xml: one prescribed medicine.
 */
public final class AdapterPatientPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prescriptionNameTextView;

  @NonNull
  public final TextView brandTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView notesTextView;

  private AdapterPatientPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView prescriptionNameTextView, @NonNull TextView brandTextView, @NonNull TextView quantityTextView, @NonNull TextView notesTextView) {
    this.rootView = rootView;
    this.prescriptionNameTextView = prescriptionNameTextView;
    this.brandTextView = brandTextView;
    this.quantityTextView = quantityTextView;
    this.notesTextView = notesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root from that container,
    // while false keeps it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_patient_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the shared error path. For instance, if
    // brandTextView is absent, id equals R.id.brandTextView at the break, prescriptionNameTextView
    // was already found, and quantity and notes are never searched.
    missingId: {
      id = R.id.prescriptionNameTextView;
      TextView prescriptionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionNameTextView == null) {
        break missingId;
      }

      id = R.id.brandTextView;
      TextView brandTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTextView == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.notesTextView;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      return new AdapterPatientPrescriptionBinding((LinearLayout) rootView, prescriptionNameTextView, brandTextView, quantityTextView, notesTextView);
    }
    // Resolving the ID to its resource name makes the message identify which child is absent,
    // rather than showing only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
