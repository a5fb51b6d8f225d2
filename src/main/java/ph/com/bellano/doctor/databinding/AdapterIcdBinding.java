/*
 * Gives an Icd row typed access to its code and description text views. inflate builds adapter_icd
 * and passes the root to bind. bind looks up the code view and then the description view, and
 * throws a NullPointerException naming the first missing one.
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

public final class AdapterIcdBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView descriptionTextView;

  private AdapterIcdBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTextView, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.codeTextView = codeTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIcdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the row root comes back for bind. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.adapter_icd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIcdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw reports the view that failed.
    missingId: {
      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Both views were found; only a LinearLayout root survives the cast.
      return new AdapterIcdBinding((LinearLayout) rootView, codeTextView, descriptionTextView);
    }
    // Example: if codeTextView is absent, the break happens before descriptionTextView is searched
    // and the message names codeTextView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
