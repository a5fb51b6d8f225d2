/*
 * Binds the dialog_country_code layout, a LinearLayout root with a Toolbar and a RecyclerView,
 * through inflate and bind. bind throws on the first of the two it cannot find.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView countryCodeRecyclerView;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private DialogCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView countryCodeRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.countryCodeRecyclerView = countryCodeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryCodeBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If the toolbar is missing, the RecyclerView is never
    // searched and the message names the toolbar.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.countryCodeRecyclerView;
      // The view under this ID must be a RecyclerView, or the assignment throws
      // ClassCastException.
      RecyclerView countryCodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogCountryCodeBinding((LinearLayout) rootView, toolbar, countryCodeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
