/*
 * Holds the five AppCompatTextView children of one surgical-history row, whose root is a
 * ConstraintLayout rather than a LinearLayout: operation, date, indication, hospital and remarks.
 * inflate creates the row and passes it to bind, which finds each child under the root in a fixed
 * order and builds the binding only when all five exist. The constructor is public, so a binding
 * can also be assembled from views the caller already holds.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterPatientHistorySurgicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView operationTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView indicationTextView;

  @NonNull
  public final AppCompatTextView hospitalTextView;

  @NonNull
  public final AppCompatTextView remarksTextView;

  /**
   * Parameters are ordered date, hospital, indication, operation, remarks, which differs from the
   * field order; since all five share one type, swapping two arguments still compiles and binds
   * the wrong views, so callers must follow this order as bind does.
   */
  public AdapterPatientHistorySurgicalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView hospitalTextView, @NonNull AppCompatTextView indicationTextView, @NonNull AppCompatTextView operationTextView, @NonNull AppCompatTextView remarksTextView) {
    this.rootView = rootView;
    this.operationTextView = operationTextView;
    this.dateTextView = dateTextView;
    this.indicationTextView = indicationTextView;
    this.hospitalTextView = hospitalTextView;
    this.remarksTextView = remarksTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientHistorySurgicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientHistorySurgicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_patient_history_surgical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientHistorySurgicalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, not constructor order; with indicationTextView missing, id is
      // R.id.indicationTextView when the block is left and hospital and remarks are never
      // searched.
      id = R.id.operationTextView;
      AppCompatTextView operationTextView = ViewBindings.findChildViewById(rootView, id);
      if (operationTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.indicationTextView;
      AppCompatTextView indicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicationTextView == null) {
        break missingId;
      }

      id = R.id.hospitalTextView;
      AppCompatTextView hospitalTextView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalTextView == null) {
        break missingId;
      }

      id = R.id.remarksTextView;
      AppCompatTextView remarksTextView = ViewBindings.findChildViewById(rootView, id);
      if (remarksTextView == null) {
        break missingId;
      }

      // Arguments are rearranged here to match the constructor's parameter order, and the root
      // cast requires a ConstraintLayout.
      return new AdapterPatientHistorySurgicalBinding((ConstraintLayout) rootView, dateTextView, hospitalTextView, indicationTextView, operationTextView, remarksTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
