/*
 * Binds the dialog_edocs_warning layout, a warning text view with no and yes buttons, into one
 * object with final fields. inflate builds that layout and passes the tree to bind, which resolves
 * the three views in order and throws NullPointerException naming the first one not found.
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

public final class DialogJaltaTroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warningTextView;

  /**
   * Typed reference only; no click listener is set by this class on either button.
   */
  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  private DialogJaltaTroBinding(@NonNull LinearLayout rootView, @NonNull TextView warningTextView, @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.warningTextView = warningTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJaltaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJaltaTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the dialog_edocs_warning layout; the inflater never attaches, leaving that to the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_edocs_warning, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJaltaTroBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the id last tried, for the error message.
    missingId: {
      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only with all three views found.
      return new DialogJaltaTroBinding((LinearLayout) rootView, warningTextView, noButton, yesButton);
    }
    // Example: when yesButton is absent the message ends with a name of the form
    // package:id/yesButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
