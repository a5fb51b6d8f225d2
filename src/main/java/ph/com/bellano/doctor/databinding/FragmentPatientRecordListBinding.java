/*
 * Holds typed references to a patient's record list screen: a LinearLayout root holding the
 * patient's image and name, a RecyclerView for records and a toolbar. inflate creates the layout
 * and hands it to bind, which looks each view up in that order and throws naming the first one it
 * cannot find. The constructor is public, so a caller that already holds these views can also
 * build a binding directly without any lookup.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_patient_record_list.xml: a patient's records.
 */
public final class FragmentPatientRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView patientImageView;

  @NonNull
  public final TextView patientNameTextView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPatientRecordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView patientImageView, @NonNull TextView patientNameTextView, @NonNull RecyclerView recordRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.patientImageView = patientImageView;
    this.patientNameTextView = patientNameTextView;
    this.recordRecyclerView = recordRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root. The parent,
    // when given, only shapes its layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.fragment_patient_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found. With no patientImageView present,
    // the message names R.id.patientImageView even if later views are missing too.
    missingId: {
      id = R.id.patientImageView;
      ImageView patientImageView = ViewBindings.findChildViewById(rootView, id);
      if (patientImageView == null) {
        break missingId;
      }

      id = R.id.patientNameTextView;
      TextView patientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (patientNameTextView == null) {
        break missingId;
      }

      id = R.id.recordRecyclerView;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with a different top element fails here
      // with ClassCastException.
      return new FragmentPatientRecordListBinding((LinearLayout) rootView, patientImageView, patientNameTextView, recordRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
