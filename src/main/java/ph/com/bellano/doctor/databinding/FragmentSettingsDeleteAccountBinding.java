/*
 * Binds the delete-account layout, whose root is a LinearLayout, to four typed fields: a toolbar,
 * a text view and two buttons. Both inflate overloads inflate the layout and pass the result to
 * bind. bind finds each view by id, stops and throws at the first one that is absent, and
 * otherwise builds the instance through the private constructor. Because bind is the constructor's
 * only caller here, every instance comes from a layout in which all four views were found.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class FragmentSettingsDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView line5TextView;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final Button cancelButton;

  private FragmentSettingsDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView line5TextView,
      @NonNull Button proceedButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.line5TextView = line5TextView;
    this.proceedButton = proceedButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order toolbar, line5TextView, proceedButton, cancelButton. If both
    // buttons were absent, only proceedButton would be reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.line5TextView;
      TextView line5TextView = ViewBindings.findChildViewById(rootView, id);
      if (line5TextView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. If bind is called with any other view
      // type, this line throws ClassCastException after all four lookups succeed.
      return new FragmentSettingsDeleteAccountBinding((LinearLayout) rootView, toolbar, line5TextView, proceedButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
