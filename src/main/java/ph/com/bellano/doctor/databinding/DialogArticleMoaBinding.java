/*
 * Binds the dialog_article_moa layout, a LinearLayout with an okay Button and an agree CheckBox,
 * to typed fields. The inflate overloads create the tree and call bind. bind requires both views
 * and throws NullPointerException naming whichever it fails to find first, the button being
 * checked before the checkbox.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class DialogArticleMoaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okayButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Private: every instance comes from bind, after both views have been found.
   */
  private DialogArticleMoaBinding(@NonNull LinearLayout rootView, @NonNull Button okayButton, @NonNull CheckBox agreeCheckBox) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleMoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleMoaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the dialog content, not parent, is what bind receives; parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_article_moa, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleMoaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okayButton;
      // The generic lookup is cast to Button by this assignment; a view of another type with this
      // id throws ClassCastException.
      Button okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot returns it as that type.
      return new DialogArticleMoaBinding((LinearLayout) rootView, okayButton, agreeCheckBox);
    }
    // Example: a layout without agreeCheckBox produces a message ending in that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
