/*
 * Holds typed references to the permission screen's views: a LinearLayout root with a close image,
 * a patient name label and a cancel button. Both inflate overloads funnel into bind, so every
 * instance comes from the same lookup and check of each child. bind either returns a fully
 * populated binding or throws, so callers never see a binding with a null view field. The fields
 * are final and point at the view tree the binding was built from.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_patient_permission.xml: waiting for the patient to grant access to the records.
 */
public final class FragmentPatientPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final MaterialButton cancelButton;

  private FragmentPatientPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView, @NonNull TextView patientNameTextView, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.patientNameTextView = patientNameTextView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned rather than the parent. The
    // parent still supplies layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_patient_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view. For
    // example, a missing cancel button leaves id as R.id.cancelButton, and the message below names
    // it.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new FragmentPatientPermissionBinding((LinearLayout) rootView, closeImageView, patientNameTextView, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
