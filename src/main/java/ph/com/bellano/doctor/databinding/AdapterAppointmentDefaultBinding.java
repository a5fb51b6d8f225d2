/*
 * Binds an appointment card whose shared details come from an included layout and whose own extra
 * is a status description text. bind finds the included view and wraps it with
 * ItemAppointmentDetailBinding.bind, then finds the text view. inflate creates the card from
 * adapter_appointment_default and routes it through bind.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds adapter_appointment_default.xml: an appointment row (its detail item) and what this kind of row adds.
 */
public final class AdapterAppointmentDefaultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through it.
   */
  @NonNull
  public final ItemAppointmentDetailBinding appointmentDetailItem;

  @NonNull
  public final TextView statusDescriptionTextView;

  private AdapterAppointmentDefaultBinding(@NonNull CardView rootView, @NonNull ItemAppointmentDetailBinding appointmentDetailItem, @NonNull TextView statusDescriptionTextView) {
    this.rootView = rootView;
    this.appointmentDetailItem = appointmentDetailItem;
    this.statusDescriptionTextView = statusDescriptionTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppointmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppointmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_appointment_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppointmentDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appointmentDetailItem;
      // Only the include's root is looked up here; its inner views are resolved by the nested bind
      // call.
      View appointmentDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailItem == null) {
        break missingId;
      }
      // Runs before the status text is checked, so a fault inside the included layout surfaces
      // first, as whatever error ItemAppointmentDetailBinding.bind raises.
      ItemAppointmentDetailBinding binding_appointmentDetailItem = ItemAppointmentDetailBinding.bind(appointmentDetailItem);

      id = R.id.statusDescriptionTextView;
      TextView statusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusDescriptionTextView == null) {
        break missingId;
      }

      // The card root must be a CardView for this cast to succeed.
      return new AdapterAppointmentDefaultBinding((CardView) rootView, binding_appointmentDetailItem, statusDescriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
