/*
 * Binds a record row whose root is a ConstraintLayout and exposes five children: an
 * AppCompatTextView for completion, a CircleImageView from the hdodenhof library for the doctor's
 * picture, and plain TextViews for name, hospital and specialty. Instances come from bind,
 * directly or through inflate, or from the public constructor; bind checks each child exists
 * before constructing, while the constructor stores whatever it is given.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import ph.com.bellano.doctor.R;

/**
 * Binds adapter_patient_record.xml: one record: the doctor, the specialty and hospital, the completion date.
 */
public final class AdapterPatientRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView completedTextView;

  @NonNull
  public final CircleImageView doctorImageView;

  @NonNull
  public final TextView doctorNameTextView;

  @NonNull
  public final TextView hospitalTextView;

  @NonNull
  public final TextView specialtyTextView;

  public AdapterPatientRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView completedTextView, @NonNull CircleImageView doctorImageView, @NonNull TextView doctorNameTextView, @NonNull TextView hospitalTextView, @NonNull TextView specialtyTextView) {
    this.rootView = rootView;
    this.completedTextView = completedTextView;
    this.doctorImageView = doctorImageView;
    this.doctorNameTextView = doctorNameTextView;
    this.hospitalTextView = hospitalTextView;
    this.specialtyTextView = specialtyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added with
    // parent.addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.adapter_patient_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientRecordBinding bind(@NonNull View rootView) {
    int id;
    // Children are fetched in the order completed, image, name, hospital, specialty. If
    // doctorImageView is absent, id holds R.id.doctorImageView, the later three are skipped, and
    // the message names that ID.
    missingId: {
      id = R.id.completedTextView;
      AppCompatTextView completedTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTextView == null) {
        break missingId;
      }

      id = R.id.doctorImageView;
      CircleImageView doctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (doctorImageView == null) {
        break missingId;
      }

      id = R.id.doctorNameTextView;
      TextView doctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameTextView == null) {
        break missingId;
      }

      id = R.id.hospitalTextView;
      TextView hospitalTextView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalTextView == null) {
        break missingId;
      }

      id = R.id.specialtyTextView;
      TextView specialtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AdapterPatientRecordBinding((ConstraintLayout) rootView, completedTextView, doctorImageView, doctorNameTextView, hospitalTextView, specialtyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
