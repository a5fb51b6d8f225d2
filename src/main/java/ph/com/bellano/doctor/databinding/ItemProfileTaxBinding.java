/*
 * Binds the item_profile_tax layout, a LinearLayout root holding a RecyclerView and a "view all"
 * TextView, to typed fields. Both inflate overloads end in bind, which finds the two views in
 * order and throws, naming the first one that is absent.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ItemProfileTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView taxRecyclerView;

  @NonNull
  public final TextView viewAllTextView;

  private ItemProfileTaxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView taxRecyclerView, @NonNull TextView viewAllTextView) {
    this.rootView = rootView;
    this.taxRecyclerView = taxRecyclerView;
    this.viewAllTextView = viewAllTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTaxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If taxRecyclerView is absent, the break leaves its id for the
    // message and viewAllTextView is not searched.
    missingId: {
      id = R.id.taxRecyclerView;
      RecyclerView taxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewAllTextView;
      TextView viewAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemProfileTaxBinding((LinearLayout) rootView, taxRecyclerView, viewAllTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
