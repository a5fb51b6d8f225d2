/*
 * Wraps the clinical note prescription layout, rooted at a ScrollView, and exposes seven child
 * views. These are an indicator view plus two RecyclerViews, two Buttons and two CheckBoxes, whose
 * names split them into an order group and a prescription group. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind resolves each id in a fixed order and
 * returns a binding through the private constructor, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Holds references only and never changes a view, so state such as list adapters or check box
 * values lives with whoever uses the binding.
 */
public final class FragmentClinicalNotePrescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View medicalRecordIndicatorView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final Button addOrderButton;

  @NonNull
  public final CheckBox issueOrderCheckBox;

  @NonNull
  public final RecyclerView prescriptionRecyclerView;

  @NonNull
  public final Button addPrescriptionButton;

  @NonNull
  public final CheckBox issuePrescriptionCheckBox;

  /**
   * Stores the arguments in the same order bind looks them up; adding a view means extending the
   * fields, this constructor, the lookup chain and the final constructor call together.
   */
  private FragmentClinicalNotePrescriptionBinding(@NonNull ScrollView rootView, @NonNull View medicalRecordIndicatorView, @NonNull RecyclerView orderRecyclerView, @NonNull Button addOrderButton, @NonNull CheckBox issueOrderCheckBox, @NonNull RecyclerView prescriptionRecyclerView, @NonNull Button addPrescriptionButton, @NonNull CheckBox issuePrescriptionCheckBox) {
    this.rootView = rootView;
    this.medicalRecordIndicatorView = medicalRecordIndicatorView;
    this.orderRecyclerView = orderRecyclerView;
    this.addOrderButton = addOrderButton;
    this.issueOrderCheckBox = issueOrderCheckBox;
    this.prescriptionRecyclerView = prescriptionRecyclerView;
    this.addPrescriptionButton = addPrescriptionButton;
    this.issuePrescriptionCheckBox = issuePrescriptionCheckBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicalNotePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicalNotePrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned root is the
    // layout's own ScrollView; attaching happens afterwards with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_clinical_note_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicalNotePrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single exit: any null lookup breaks to the code after the block
    // with id still set to the one that failed, so all seven checks share one error path.
    missingId: {
      id = R.id.medicalRecordIndicatorView;
      View medicalRecordIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordIndicatorView == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.addOrderButton;
      Button addOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (addOrderButton == null) {
        break missingId;
      }

      id = R.id.issueOrderCheckBox;
      CheckBox issueOrderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (issueOrderCheckBox == null) {
        break missingId;
      }

      id = R.id.prescriptionRecyclerView;
      RecyclerView prescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.addPrescriptionButton;
      Button addPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (addPrescriptionButton == null) {
        break missingId;
      }

      id = R.id.issuePrescriptionCheckBox;
      CheckBox issuePrescriptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (issuePrescriptionCheckBox == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the ScrollView cast fails with
      // ClassCastException if bind is given a root of another type.
      return new FragmentClinicalNotePrescriptionBinding((ScrollView) rootView, medicalRecordIndicatorView, orderRecyclerView, addOrderButton, issueOrderCheckBox, prescriptionRecyclerView, addPrescriptionButton, issuePrescriptionCheckBox);
    }
    // getResourceName converts the int id into its package-qualified resource name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
