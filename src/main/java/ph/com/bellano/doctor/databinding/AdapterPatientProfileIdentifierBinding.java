/*
 * Binds the adapter_patient_profile_identifier layout, a LinearLayout root and one filename
 * TextView, through inflate and bind; bind fails if the text view is absent.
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

public final class AdapterPatientProfileIdentifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filenameTextView;

  /**
   * Private, and bind is its only caller, so filenameTextView is always a found view.
   */
  private AdapterPatientProfileIdentifierBinding(@NonNull LinearLayout rootView, @NonNull TextView filenameTextView) {
    this.rootView = rootView;
    this.filenameTextView = filenameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientProfileIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientProfileIdentifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.adapter_patient_profile_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientProfileIdentifierBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to filenameTextView, and the code after the block
    // throws using that ID's resource name.
    missingId: {
      id = R.id.filenameTextView;
      TextView filenameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filenameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AdapterPatientProfileIdentifierBinding((LinearLayout) rootView, filenameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
