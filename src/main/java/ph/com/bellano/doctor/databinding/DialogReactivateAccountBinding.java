/*
 * Holds typed references to the reactivate-account dialog's root LinearLayout and its two buttons.
 * An instance comes either from inflate, which builds the layout and hands its root to bind, or
 * from bind on a view that already exists. bind looks up each button by id and fails at once with
 * a NullPointerException naming the first id it cannot find.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogReactivateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button cancelButton;

  private DialogReactivateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReactivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReactivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because with attach it would return the parent instead
    // of the layout root, and bind would then search the wrong view; parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_reactivate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReactivateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new DialogReactivateAccountBinding((LinearLayout) rootView, okButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
