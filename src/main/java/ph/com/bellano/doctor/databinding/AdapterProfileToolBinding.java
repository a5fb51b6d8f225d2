/*
 * Binds one profile tool entry: a LinearLayout root with an ImageView and a TextView. inflate
 * produces the view tree and passes it to bind, which finds the two children by ID, image first,
 * and throws a NullPointerException naming the first one missing.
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

public final class AdapterProfileToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileToolImageView;

  @NonNull
  public final TextView profileToolTextView;

  private AdapterProfileToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileToolImageView, @NonNull TextView profileToolTextView) {
    this.rootView = rootView;
    this.profileToolImageView = profileToolImageView;
    this.profileToolTextView = profileToolTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProfileToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProfileToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that
    // container; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_profile_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProfileToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileToolImageView;
      ImageView profileToolImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileToolImageView == null) {
        break missingId;
      }

      id = R.id.profileToolTextView;
      TextView profileToolTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileToolTextView == null) {
        break missingId;
      }

      return new AdapterProfileToolBinding((LinearLayout) rootView, profileToolImageView, profileToolTextView);
    }
    // If profileToolImageView is found but profileToolTextView is not, id was last set to
    // R.id.profileToolTextView, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
