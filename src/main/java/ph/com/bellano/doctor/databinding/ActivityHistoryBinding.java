/*
 * Binds the activity_history layout, a LinearLayout root holding one FrameLayout, through inflate
 * and bind; bind throws if the FrameLayout is missing.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFragmentFrameLayout;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFragmentFrameLayout) {
    this.rootView = rootView;
    this.contentFragmentFrameLayout = contentFragmentFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup sits in a labeled block, so a miss breaks to the shared exception with id
    // still set to contentFragmentFrameLayout.
    missingId: {
      id = R.id.contentFragmentFrameLayout;
      FrameLayout contentFragmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFragmentFrameLayout == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityHistoryBinding((LinearLayout) rootView, contentFragmentFrameLayout);
    }
    // getResourceName gives the full name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
