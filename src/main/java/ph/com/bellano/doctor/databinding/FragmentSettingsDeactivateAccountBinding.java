/*
 * Wraps the inflated deactivate-account layout and exposes its views as final fields: a
 * LinearLayout root, a header text, a proceed button and a toolbar. Callers either inflate the
 * layout through inflate, which passes the new tree to bind, or hand an already inflated view
 * straight to bind. bind is where each view is looked up and checked to exist.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class FragmentSettingsDeactivateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final AppCompatButton proceedButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This constructor is public, so a caller can build an instance from any four views. Unlike
   * bind, it does no lookup and no existence check.
   */
  public FragmentSettingsDeactivateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextView,
      @NonNull AppCompatButton proceedButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.proceedButton = proceedButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDeactivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDeactivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // next lines do the attaching. parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_deactivate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDeactivateAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in lookup order. For example, a missing proceedButton yields a message ending in
    // ":id/proceedButton".
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      AppCompatButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSettingsDeactivateAccountBinding((LinearLayout) rootView, headerTextView, proceedButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
