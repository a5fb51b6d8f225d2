/*
 * Binds the appointment list layout, a FrameLayout root holding a RecyclerView and a placeholder
 * TextView. inflate builds the layout and passes its root to bind. bind finds both children by id
 * and throws a NullPointerException naming the first one missing.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_appointment_list.xml: one tab's appointment list and its empty text.
 */
public final class FragmentAppointmentListBinding implements ViewBinding {
  /**
   * A FrameLayout root stacks its children, so the placeholder text and the list can occupy the
   * same space; nothing here decides which one is visible.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView appointmentRecyclerView;

  @NonNull
  public final TextView appointmentPlaceholderTextView;

  private FragmentAppointmentListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView appointmentRecyclerView, @NonNull TextView appointmentPlaceholderTextView) {
    this.rootView = rootView;
    this.appointmentRecyclerView = appointmentRecyclerView;
    this.appointmentPlaceholderTextView = appointmentPlaceholderTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached here, so the inflater returns the layout root; attaching below
    // keeps bind working on that root instead of on parent.
    View root = inflater.inflate(R.layout.fragment_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appointmentRecyclerView;
      // Searches the root's descendants for the id; a missing id gives null and ends binding with
      // the error below.
      RecyclerView appointmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.appointmentPlaceholderTextView;
      TextView appointmentPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentPlaceholderTextView == null) {
        break missingId;
      }

      return new FragmentAppointmentListBinding((FrameLayout) rootView, appointmentRecyclerView, appointmentPlaceholderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
