/*
 * Wraps the item_profile_earning layout and exposes its two earnings text views. inflate builds
 * the views and delegates to bind. bind finds totalEarningsTextView and then
 * totalEarningsThisMonthTextView below the root. It returns the binding only if both exist, and
 * otherwise throws with the first missing one's resource name.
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

public final class ItemProfileEarningBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalEarningsTextView;

  @NonNull
  public final TextView totalEarningsThisMonthTextView;

  private ItemProfileEarningBinding(@NonNull LinearLayout rootView, @NonNull TextView totalEarningsTextView, @NonNull TextView totalEarningsThisMonthTextView) {
    this.rootView = rootView;
    this.totalEarningsTextView = totalEarningsTextView;
    this.totalEarningsThisMonthTextView = totalEarningsThisMonthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params.
   */
  @NonNull
  public static ItemProfileEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileEarningBinding bind(@NonNull View rootView) {
    int id;
    // If totalEarningsTextView exists but totalEarningsThisMonthTextView does not, the break
    // leaves id as R.id.totalEarningsThisMonthTextView, and that view is named in the exception.
    missingId: {
      id = R.id.totalEarningsTextView;
      TextView totalEarningsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsTextView == null) {
        break missingId;
      }

      id = R.id.totalEarningsThisMonthTextView;
      TextView totalEarningsThisMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsThisMonthTextView == null) {
        break missingId;
      }

      // Both text views were found, so the final fields are non-null.
      return new ItemProfileEarningBinding((LinearLayout) rootView, totalEarningsTextView, totalEarningsThisMonthTextView);
    }
    // Maps the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
