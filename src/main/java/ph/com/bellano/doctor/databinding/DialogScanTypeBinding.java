/*
 * Wraps the scan-type dialog, a LinearLayout with three buttons, so callers reach the buttons as
 * fields instead of by id. inflate builds the layout and delegates to bind. bind resolves the
 * buttons in a fixed order and either returns a complete binding or throws, so no field is ever
 * null.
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

public final class DialogScanTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button medicalRecordButton;

  @NonNull
  public final Button mwellnessScoreButton;

  @NonNull
  public final Button appointmentButton;

  private DialogScanTypeBinding(@NonNull LinearLayout rootView, @NonNull Button medicalRecordButton, @NonNull Button mwellnessScoreButton, @NonNull Button appointmentButton) {
    this.rootView = rootView;
    this.medicalRecordButton = medicalRecordButton;
    this.mwellnessScoreButton = mwellnessScoreButton;
    this.appointmentButton = appointmentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan_type, parent, false);
    // parent.addView is called directly, so passing attachToParent true with a null parent throws
    // a NullPointerException; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result, so a break leaves the block with
    // id pointing at the missing view; if only appointmentButton is absent, the message names
    // appointmentButton.
    missingId: {
      id = R.id.medicalRecordButton;
      Button medicalRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordButton == null) {
        break missingId;
      }

      id = R.id.mwellnessScoreButton;
      Button mwellnessScoreButton = ViewBindings.findChildViewById(rootView, id);
      if (mwellnessScoreButton == null) {
        break missingId;
      }

      id = R.id.appointmentButton;
      Button appointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogScanTypeBinding((LinearLayout) rootView, medicalRecordButton, mwellnessScoreButton, appointmentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
