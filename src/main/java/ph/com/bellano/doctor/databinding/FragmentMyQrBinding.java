/*
 * Gives typed access to the fragment_my_qr layout, a LinearLayout root with a toolbar, three image
 * views, two buttons and a frame for the QR image. Either inflate overload builds the tree and
 * hands its root to bind. bind resolves the seven children by ID in field order and passes them to
 * the private constructor. The first ID not found ends bind with a NullPointerException naming it,
 * so a returned binding has every field set.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class FragmentMyQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView myIdBackgroundImageView;

  @NonNull
  public final Button viewMyIdButton;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final Button downloadQrCodeButton;

  /**
   * qrFrameLayout and qrImageView are separate required lookups from the root, and bind does not
   * check that the image sits inside the frame.
   */
  @NonNull
  public final FrameLayout qrFrameLayout;

  @NonNull
  public final ImageView qrImageView;

  private FragmentMyQrBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView myIdBackgroundImageView, @NonNull Button viewMyIdButton, @NonNull ImageView shareImageView, @NonNull Button downloadQrCodeButton, @NonNull FrameLayout qrFrameLayout, @NonNull ImageView qrImageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.myIdBackgroundImageView = myIdBackgroundImageView;
    this.viewMyIdButton = viewMyIdButton;
    this.shareImageView = shareImageView;
    this.downloadQrCodeButton = downloadQrCodeButton;
    this.qrFrameLayout = qrFrameLayout;
    this.qrImageView = qrImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout's LinearLayout rather than the
    // parent. addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The reported ID is the earliest missing one in this order. For example, if both
      // viewMyIdButton and qrImageView are absent, the message names viewMyIdButton and the later
      // lookups never run.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.myIdBackgroundImageView;
      ImageView myIdBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (myIdBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.viewMyIdButton;
      Button viewMyIdButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMyIdButton == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.downloadQrCodeButton;
      Button downloadQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadQrCodeButton == null) {
        break missingId;
      }

      id = R.id.qrFrameLayout;
      FrameLayout qrFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrFrameLayout == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      // Three ImageView and two Button parameters share types, so swapping two of them here would
      // compile and silently bind the wrong view to a field.
      return new FragmentMyQrBinding((LinearLayout) rootView, toolbar, myIdBackgroundImageView, viewMyIdButton, shareImageView, downloadQrCodeButton, qrFrameLayout, qrImageView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the readable
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
