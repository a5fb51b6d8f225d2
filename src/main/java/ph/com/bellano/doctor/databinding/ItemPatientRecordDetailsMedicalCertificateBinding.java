/*
 * Stores the root of an already inflated layout and returns it from getRoot. There are no inflate
 * methods and no child fields, so bind is the only way to get an instance.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_patient_record_details_medical_certificate.xml: the medical certificate section of a patient record.
 */
public final class ItemPatientRecordDetailsMedicalCertificateBinding implements ViewBinding {
  /**
   * The sole field; no child views are looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPatientRecordDetailsMedicalCertificateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientRecordDetailsMedicalCertificateBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ItemPatientRecordDetailsMedicalCertificateBinding((ConstraintLayout) rootView);
  }
}
