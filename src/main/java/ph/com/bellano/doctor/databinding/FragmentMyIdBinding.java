/*
 * Gives typed access to the fragment_my_id layout, a LinearLayout root holding a frame, a toolbar,
 * two image views and two buttons. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the six children by ID in field order and hands them to the private constructor.
 * The first absent ID ends bind with a NullPointerException carrying that ID's resource name.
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

public final class FragmentMyIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing both this frame and the toolbar reports idFrameLayout.
   */
  @NonNull
  public final FrameLayout idFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The IDs toolbar, myIdBackgroundImageView and shareImageView are also bound by
   * FragmentMyQrBinding. Each binding searches only under its own root, so the shared ID constants
   * do not clash.
   */
  @NonNull
  public final ImageView myIdBackgroundImageView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final Button scanQrCodeButton;

  @NonNull
  public final Button viewMyQrCodeButton;

  private FragmentMyIdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idFrameLayout, @NonNull Toolbar toolbar, @NonNull ImageView myIdBackgroundImageView, @NonNull ImageView shareImageView, @NonNull Button scanQrCodeButton, @NonNull Button viewMyQrCodeButton) {
    this.rootView = rootView;
    this.idFrameLayout = idFrameLayout;
    this.toolbar = toolbar;
    this.myIdBackgroundImageView = myIdBackgroundImageView;
    this.shareImageView = shareImageView;
    this.scanQrCodeButton = scanQrCodeButton;
    this.viewMyQrCodeButton = viewMyQrCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so the returned root is this layout's LinearLayout.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idFrameLayout;
      FrameLayout idFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFrameLayout == null) {
        break missingId;
      }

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

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.scanQrCodeButton;
      Button scanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeButton == null) {
        break missingId;
      }

      id = R.id.viewMyQrCodeButton;
      Button viewMyQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMyQrCodeButton == null) {
        break missingId;
      }

      // The buttons are typed as plain Button, so a Button subclass such as MaterialButton under
      // these IDs is still accepted. The root cast runs only after all six lookups succeed.
      return new FragmentMyIdBinding((LinearLayout) rootView, idFrameLayout, toolbar, myIdBackgroundImageView, shareImageView, scanQrCodeButton, viewMyQrCodeButton);
    }
    // The message names the first missing ID in the lookup order above, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
