/*
 * Binds the dialog_cancel_consultation layout to typed fields for an EditText and a MaterialButton
 * inside a LinearLayout root. inflate creates the tree and hands it to bind. bind finds the reason
 * field first and the button second, returning a binding only when both exist and throwing
 * NullPointerException naming the missing id otherwise.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;

/**
 * Binds dialog_cancel_consultation.xml: the reason for cancelling a consultation and its OK button.
 */
public final class DialogCancelConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final MaterialButton okButton;

  private DialogCancelConsultationBinding(@NonNull LinearLayout rootView, @NonNull EditText reasonEditText, @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.reasonEditText = reasonEditText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated dialog body, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_cancel_consultation, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelConsultationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reasonEditText;
      // Cast to EditText by assignment; a view of another type with this id throws
      // ClassCastException.
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.okButton;
      // Requires a MaterialButton with this id; a plain Button would fail the cast.
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout root to be of that type.
      return new DialogCancelConsultationBinding((LinearLayout) rootView, reasonEditText, okButton);
    }
    // The id of the failed lookup is turned into its resource name, for example
    // package:id/okButton, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
