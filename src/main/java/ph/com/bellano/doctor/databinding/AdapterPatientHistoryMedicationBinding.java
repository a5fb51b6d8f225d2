/*
 * Gives typed access to the six text views of one medication-history row under a LinearLayout
 * root: generic name, date, dosage, brand name, quantity and signa. inflate builds the row from
 * its layout and delegates to bind; bind searches the root for each child in turn and either
 * returns a fully populated binding or throws naming the first missing view. Fields are final and
 * set once in the private constructor, so a binding always points at the same views.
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

public final class AdapterPatientHistoryMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dosageTextView;

  @NonNull
  public final TextView brandNameTextView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView signaTextView;

  private AdapterPatientHistoryMedicationBinding(@NonNull LinearLayout rootView, @NonNull TextView genericNameTextView, @NonNull TextView dateTextView, @NonNull TextView dosageTextView, @NonNull TextView brandNameTextView, @NonNull TextView quantityTextView, @NonNull TextView signaTextView) {
    this.rootView = rootView;
    this.genericNameTextView = genericNameTextView;
    this.dateTextView = dateTextView;
    this.dosageTextView = dosageTextView;
    this.brandNameTextView = brandNameTextView;
    this.quantityTextView = quantityTextView;
    this.signaTextView = signaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientHistoryMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientHistoryMedicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the root's layout attributes are
    // resolved against that parent while adding it happens only in the following check.
    View root = inflater.inflate(R.layout.adapter_patient_history_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientHistoryMedicationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, genericNameTextView first and signaTextView
    // last. If, say, dosageTextView is absent, the method breaks after three lookups with id equal
    // to R.id.dosageTextView, and brandNameTextView, quantityTextView and signaTextView are not
    // checked.
    missingId: {
      id = R.id.genericNameTextView;
      TextView genericNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (genericNameTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dosageTextView;
      TextView dosageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dosageTextView == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.signaTextView;
      TextView signaTextView = ViewBindings.findChildViewById(rootView, id);
      if (signaTextView == null) {
        break missingId;
      }

      return new AdapterPatientHistoryMedicationBinding((LinearLayout) rootView, genericNameTextView, dateTextView, dosageTextView, brandNameTextView, quantityTextView, signaTextView);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null; the
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
