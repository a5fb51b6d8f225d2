/*
 * Collects the message text and the cancel and proceed buttons of
 * dialog_delete_account_appointment_warning into one object, whose getRoot returns the layout's
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the three IDs in the order
 * message, cancel, proceed, and either builds the object or throws naming the first ID not found.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogDeleteAccountAppointmentWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button proceedButton;

  private DialogDeleteAccountAppointmentWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTextView, @NonNull Button cancelButton,
      @NonNull Button proceedButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.cancelButton = cancelButton;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountAppointmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root carries no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountAppointmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account_appointment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountAppointmentWarningBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so the code after the labeled block knows which view
    // failed. If the message and cancel views are found but proceedButton is not, the exception
    // names proceedButton.
    int id;
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // Reaching here means all three lookups returned non-null, which is what lets the fields be
      // declared @NonNull.
      return new DialogDeleteAccountAppointmentWarningBinding((LinearLayout) rootView, messageTextView,
          cancelButton, proceedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
