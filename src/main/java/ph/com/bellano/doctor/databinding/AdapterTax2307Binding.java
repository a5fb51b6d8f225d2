/*
 * Binds the adapter_tax_2307 row: a LinearLayout with a name TextView and a date TextView. bind
 * resolves both by id, name first, and throws NullPointerException naming the first one absent.
 * Both inflate overloads feed the freshly inflated root into bind.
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

public final class AdapterTax2307Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Private, so instances come only from inflate or bind, where both views have already been
   * checked non-null.
   */
  private AdapterTax2307Binding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView,
      @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTax2307Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTax2307Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflated row, not parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.adapter_tax_2307, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTax2307Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast to succeed.
      return new AdapterTax2307Binding((LinearLayout) rootView, nameTextView, dateTextView);
    }
    // Example: a row lacking dateTextView leaves id at R.id.dateTextView, and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
