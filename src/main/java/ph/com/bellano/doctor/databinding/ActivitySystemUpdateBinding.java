/*
 * Gives typed access to activity_system_update: an image, a message text, and two buttons for
 * updating now or later. Screens either call inflate, which creates the tree and runs bind, or
 * call bind on a view they already have. Either way, a result exists only if all four views were
 * found.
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
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * class.
 */
public final class ActivitySystemUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView landingImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final MaterialButton updateNowButton;

  @NonNull
  public final MaterialButton updateLaterButton;

  private ActivitySystemUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView landingImageView, @NonNull TextView messageTextView, @NonNull MaterialButton updateNowButton, @NonNull MaterialButton updateLaterButton) {
    this.rootView = rootView;
    this.landingImageView = landingImageView;
    this.messageTextView = messageTextView;
    this.updateNowButton = updateNowButton;
    this.updateLaterButton = updateLaterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching goes through addView, so the choice
    // stays with attachToParent.
    View root = inflater.inflate(R.layout.activity_system_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemUpdateBinding bind(@NonNull View rootView) {
    int id;
    // If any of the four lookups returns null, control leaves this block with id set to that
    // view's id and skips construction entirely.
    missingId: {
      id = R.id.landingImageView;
      ImageView landingImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.updateNowButton;
      MaterialButton updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      id = R.id.updateLaterButton;
      MaterialButton updateLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLaterButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivitySystemUpdateBinding((LinearLayout) rootView, landingImageView, messageTextView, updateNowButton, updateLaterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without updateLaterButton passes the first three checks and ends here
    // with a message naming that id's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
