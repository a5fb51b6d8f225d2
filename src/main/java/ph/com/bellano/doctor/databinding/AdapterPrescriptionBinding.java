/*
 * Binds an editable prescription row: a LinearLayout holding EditText fields for medication,
 * quantity, brand name and detail, so code can read and set their text through fields. inflate
 * creates the row and defers to bind, which locates the four inputs in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText medicationEditText;

  @NonNull
  public final EditText quantityEditText;

  @NonNull
  public final EditText brandNameEditText;

  @NonNull
  public final EditText detailEditText;

  /**
   * Private; bind is the only caller, and calls it only after confirming all four inputs exist.
   */
  private AdapterPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull EditText medicationEditText, @NonNull EditText quantityEditText, @NonNull EditText brandNameEditText, @NonNull EditText detailEditText) {
    this.rootView = rootView;
    this.medicationEditText = medicationEditText;
    this.quantityEditText = quantityEditText;
    this.brandNameEditText = brandNameEditText;
    this.detailEditText = detailEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters at this step; attachment, if
    // requested, happens in the next check.
    View root = inflater.inflate(R.layout.adapter_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error reported: if both quantityEditText and detailEditText are
    // missing, only R.id.quantityEditText appears in the message because the block is left at the
    // first null.
    missingId: {
      id = R.id.medicationEditText;
      EditText medicationEditText = ViewBindings.findChildViewById(rootView, id);
      if (medicationEditText == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      EditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.brandNameEditText;
      EditText brandNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (brandNameEditText == null) {
        break missingId;
      }

      id = R.id.detailEditText;
      EditText detailEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailEditText == null) {
        break missingId;
      }

      // Reached only when all four EditTexts were found; the cast assumes a LinearLayout root.
      return new AdapterPrescriptionBinding((LinearLayout) rootView, medicationEditText, quantityEditText, brandNameEditText, detailEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
