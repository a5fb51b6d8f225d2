/*
 * Holds the one text view of a cancellation item layout together with its LinearLayout root.
 * inflate inflates the layout and calls bind. bind looks up the single
 * reasonForCancellationTextView id and returns a binding, or throws NullPointerException naming
 * that id when the layout lacks it.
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

/**
 * Binds item_appointment_detail_cancellation.xml: the reason a consultation was cancelled.
 */
public final class ItemAppointmentDetailCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reasonForCancellationTextView;

  private ItemAppointmentDetailCancellationBinding(@NonNull LinearLayout rootView, @NonNull TextView reasonForCancellationTextView) {
    this.rootView = rootView;
    this.reasonForCancellationTextView = reasonForCancellationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView on the next lines does the attaching.
    // parent may therefore be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_appointment_detail_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailCancellationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reasonForCancellationTextView;
      TextView reasonForCancellationTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonForCancellationTextView == null) {
        break missingId;
      }

      // This line is reached only when the lookup succeeded. The cast throws ClassCastException if
      // the item's root is not a LinearLayout.
      return new ItemAppointmentDetailCancellationBinding((LinearLayout) rootView, reasonForCancellationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
