/*
 * Binds the adapter_order layout, a LinearLayout root with one EditText, orderEditText, built
 * through inflate and bind; bind rejects the layout if the EditText is absent.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText orderEditText;

  /**
   * Private, and bind is the only caller, so a binding always holds a found EditText.
   */
  private AdapterOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText orderEditText) {
    this.rootView = rootView;
    this.orderEditText = orderEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to orderEditText, which the exception message
    // then names.
    missingId: {
      id = R.id.orderEditText;
      EditText orderEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AdapterOrderBinding((LinearLayout) rootView, orderEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
