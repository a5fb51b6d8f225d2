/*
 * Binds the layout dialog_edocs_confirmation to final fields of DialogElneRoBinding; the layout's
 * LinearLayout root holds three check boxes plus back and proceed buttons. inflate hands the
 * parsed root to bind, which resolves the check boxes before the buttons and throws on the first
 * absent ID. The class name and the layout name differ, so the link between them exists only
 * through the reference in inflate.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogElneRoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox issuePrescriptionCheckBox;

  @NonNull
  public final CheckBox issueMedicalCertificateCheckBox;

  @NonNull
  public final CheckBox issueOrderCheckBox;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button proceedButton;

  private DialogElneRoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox issuePrescriptionCheckBox, @NonNull CheckBox issueMedicalCertificateCheckBox, @NonNull CheckBox issueOrderCheckBox, @NonNull Button backButton, @NonNull Button proceedButton) {
    this.rootView = rootView;
    this.issuePrescriptionCheckBox = issuePrescriptionCheckBox;
    this.issueMedicalCertificateCheckBox = issueMedicalCertificateCheckBox;
    this.issueOrderCheckBox = issueOrderCheckBox;
    this.backButton = backButton;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElneRoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElneRoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects the IDs of this layout resource, not of one named after the class.
    View root = inflater.inflate(R.layout.dialog_edocs_confirmation, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElneRoBinding bind(@NonNull View rootView) {
    int id;
    // If, say, issueOrderCheckBox is missing, the two earlier check boxes were found, id holds
    // R.id.issueOrderCheckBox, and both button lookups are skipped.
    missingId: {
      id = R.id.issuePrescriptionCheckBox;
      CheckBox issuePrescriptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (issuePrescriptionCheckBox == null) {
        break missingId;
      }

      id = R.id.issueMedicalCertificateCheckBox;
      CheckBox issueMedicalCertificateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (issueMedicalCertificateCheckBox == null) {
        break missingId;
      }

      id = R.id.issueOrderCheckBox;
      CheckBox issueOrderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (issueOrderCheckBox == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // Reached only when all five views were found, so each @NonNull field really holds a view.
      return new DialogElneRoBinding((LinearLayout) rootView, issuePrescriptionCheckBox, issueMedicalCertificateCheckBox, issueOrderCheckBox, backButton, proceedButton);
    }
    // Runs only after a break, and the message carries the full resource name of the ID left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
