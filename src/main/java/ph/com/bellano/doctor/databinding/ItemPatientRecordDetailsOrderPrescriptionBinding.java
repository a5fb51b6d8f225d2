/*
 * Binds an already inflated view tree to two typed lists, one for orders and one for
 * prescriptions. With no inflate method, callers inflate the layout themselves and call bind. bind
 * finds both lists below the root and builds the binding only when both exist. Otherwise it throws
 * with the resource name of the first missing list.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds item_patient_record_details_order_prescription.xml: the orders and prescriptions section of a patient record.
 */
public final class ItemPatientRecordDetailsOrderPrescriptionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final RecyclerView prescriptionRecyclerView;

  private ItemPatientRecordDetailsOrderPrescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView orderRecyclerView, @NonNull RecyclerView prescriptionRecyclerView) {
    this.rootView = rootView;
    this.orderRecyclerView = orderRecyclerView;
    this.prescriptionRecyclerView = prescriptionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientRecordDetailsOrderPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // orderRecyclerView is looked up first. If it is absent, the break leaves id as
    // R.id.orderRecyclerView, and prescriptionRecyclerView is never checked.
    missingId: {
      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.prescriptionRecyclerView;
      RecyclerView prescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRecyclerView == null) {
        break missingId;
      }

      // Reached only with both lists found.
      return new ItemPatientRecordDetailsOrderPrescriptionBinding((ConstraintLayout) rootView, orderRecyclerView, prescriptionRecyclerView);
    }
    // Converts id to its resource name so the message names the missing list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
