/*
 * Holds a reference to the root view of the layout and returns it from getRoot. There are no child
 * fields and no inflate methods, so callers must inflate the layout themselves and pass its root
 * to bind.
 */
package ph.com.bellano.doctor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_patient_record_details_consultation_notes.xml: the consultation notes section of a patient record.
 */
public final class ItemPatientRecordDetailsConsultationNotesBinding implements ViewBinding {
  /**
   * Only the root is kept; no child views are bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPatientRecordDetailsConsultationNotesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientRecordDetailsConsultationNotesBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView", before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new ItemPatientRecordDetailsConsultationNotesBinding((ConstraintLayout) rootView);
  }
}
