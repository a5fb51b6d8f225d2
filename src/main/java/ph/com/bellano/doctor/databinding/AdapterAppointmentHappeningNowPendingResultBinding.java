/*
 * Holds the views of adapter_appointment_happening_now_pending_result: a card with the shared
 * appointment detail binding and an enter button. It has the same fields as the happening-now row
 * but is built from its own layout. inflate creates the card and passes it to bind, which resolves
 * the include, binds it, then finds the button.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds adapter_appointment_happening_now_pending_result.xml: an appointment row (its detail item) and what this kind of row adds.
 */
public final class AdapterAppointmentHappeningNowPendingResultBinding implements ViewBinding {
  /**
   * The root is a CardView, and getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ItemAppointmentDetailBinding appointmentDetailItem;

  @NonNull
  public final Button enterButton;

  private AdapterAppointmentHappeningNowPendingResultBinding(@NonNull CardView rootView, @NonNull ItemAppointmentDetailBinding appointmentDetailItem, @NonNull Button enterButton) {
    this.rootView = rootView;
    this.appointmentDetailItem = appointmentDetailItem;
    this.enterButton = enterButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAppointmentHappeningNowPendingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAppointmentHappeningNowPendingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the card take layout params from that
    // parent, while attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.adapter_appointment_happening_now_pending_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAppointmentHappeningNowPendingResultBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for every failed lookup, so a single throw statement serves both
    // views.
    missingId: {
      id = R.id.appointmentDetailItem;
      View appointmentDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailItem == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the included layout. That failure is
      // not routed through this block's label.
      ItemAppointmentDetailBinding binding_appointmentDetailItem = ItemAppointmentDetailBinding.bind(appointmentDetailItem);

      id = R.id.enterButton;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      return new AdapterAppointmentHappeningNowPendingResultBinding((CardView) rootView, binding_appointmentDetailItem, enterButton);
    }
    // The local String reuses the label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
