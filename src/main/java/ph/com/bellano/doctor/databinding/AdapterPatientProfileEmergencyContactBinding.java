/*
 * Binds the adapter_patient_profile_emergency_contact layout, a LinearLayout root with name,
 * relationship and purpose TextViews, through inflate and bind. bind throws if any of the three is
 * absent.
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

public final class AdapterPatientProfileEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView relationshipTextView;

  @NonNull
  public final TextView purposeTextView;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private AdapterPatientProfileEmergencyContactBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView, @NonNull TextView relationshipTextView, @NonNull TextView purposeTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.relationshipTextView = relationshipTextView;
    this.purposeTextView = purposeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientProfileEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientProfileEmergencyContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.adapter_patient_profile_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientProfileEmergencyContactBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception below names the exact view that was not
    // found.
    int id;
    missingId: {
      // Lookups run name, relationship, purpose. If name and purpose are both absent, only
      // nameTextView is reported, since the first miss breaks out.
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.relationshipTextView;
      TextView relationshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTextView == null) {
        break missingId;
      }

      id = R.id.purposeTextView;
      TextView purposeTextView = ViewBindings.findChildViewById(rootView, id);
      if (purposeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException. The three TextView
      // arguments share a type, so they must stay in constructor order.
      return new AdapterPatientProfileEmergencyContactBinding((LinearLayout) rootView, nameTextView, relationshipTextView, purposeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
