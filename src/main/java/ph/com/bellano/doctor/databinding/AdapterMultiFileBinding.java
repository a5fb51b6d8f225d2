/*
 * Gives a file list row typed access to its file name text and its remove image. inflate builds
 * adapter_multi_file and passes the root to bind. bind finds the two views in order and throws a
 * NullPointerException naming the first missing one.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterMultiFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filenameTextView;

  /**
   * Typed as ImageView; a view of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView removeImageView;

  private AdapterMultiFileBinding(@NonNull LinearLayout rootView, @NonNull TextView filenameTextView, @NonNull ImageView removeImageView) {
    this.rootView = rootView;
    this.filenameTextView = filenameTextView;
    this.removeImageView = removeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row root for bind; a true attachToParent requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.adapter_multi_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiFileBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block reaches the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.filenameTextView;
      TextView filenameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filenameTextView == null) {
        break missingId;
      }

      id = R.id.removeImageView;
      // Searched among rootView's children only, after the file name view was found.
      ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      // Both views are present here; the cast accepts only a LinearLayout root.
      return new AdapterMultiFileBinding((LinearLayout) rootView, filenameTextView, removeImageView);
    }
    // Example: if removeImageView is absent, the message ends with its package:id/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
