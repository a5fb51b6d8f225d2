/*
 * Binds the adapter_patient_profile_occupation layout, a LinearLayout root with present-job,
 * industry and employer TextViews, through inflate and bind. bind throws on the first of the three
 * it cannot find.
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

public final class AdapterPatientProfileOccupationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView presentJobTextView;

  @NonNull
  public final TextView industryTextView;

  @NonNull
  public final TextView employerTextView;

  /**
   * Private and without checks; only bind calls it, after all lookups succeed.
   */
  private AdapterPatientProfileOccupationBinding(@NonNull LinearLayout rootView, @NonNull TextView presentJobTextView, @NonNull TextView industryTextView, @NonNull TextView employerTextView) {
    this.rootView = rootView;
    this.presentJobTextView = presentJobTextView;
    this.industryTextView = industryTextView;
    this.employerTextView = employerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientProfileOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientProfileOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.adapter_patient_profile_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientProfileOccupationBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a break leaves it naming the missing view for the message.
    int id;
    missingId: {
      // The order is present job, industry, employer. If industry and employer are both absent,
      // the exception names industryTextView only.
      id = R.id.presentJobTextView;
      TextView presentJobTextView = ViewBindings.findChildViewById(rootView, id);
      if (presentJobTextView == null) {
        break missingId;
      }

      id = R.id.industryTextView;
      TextView industryTextView = ViewBindings.findChildViewById(rootView, id);
      if (industryTextView == null) {
        break missingId;
      }

      id = R.id.employerTextView;
      TextView employerTextView = ViewBindings.findChildViewById(rootView, id);
      if (employerTextView == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor's. A
      // root that is not a LinearLayout throws ClassCastException.
      return new AdapterPatientProfileOccupationBinding((LinearLayout) rootView, presentJobTextView, industryTextView, employerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
