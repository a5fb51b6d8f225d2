/*
 * Binds the adapter_history_order layout, a LinearLayout root and one order TextView, created
 * through inflate and bind; bind rejects a layout that lacks the text view.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderTextView;

  private AdapterHistoryOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderTextView) {
    this.rootView = rootView;
    this.orderTextView = orderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shorthand; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryOrderBinding bind(@NonNull View rootView) {
    int id;
    // A missed lookup breaks out of this block with id naming orderTextView, which leads to the
    // exception below.
    missingId: {
      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AdapterHistoryOrderBinding((LinearLayout) rootView, orderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
