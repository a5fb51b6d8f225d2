/*
 * Binds the dialog_marketing_terms layout: a close image, a WebView, an accept check box and a
 * continue button become final fields. inflate creates the tree from that layout and hands it to
 * bind, which finds each of the four views by id and throws NullPointerException naming the first
 * missing one. No content is loaded into the WebView and no listener is set here.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import ph.com.bellano.doctor.R;

public final class DialogMarketingTermsBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; a non-LinearLayout root fails at bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final MaterialCheckBox acceptCheckBox;

  @NonNull
  public final MaterialButton continueButton;

  private DialogMarketingTermsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView, @NonNull WebView webView, @NonNull MaterialCheckBox acceptCheckBox, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.webView = webView;
    this.acceptCheckBox = acceptCheckBox;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketingTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketingTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params because the inflater is told not to attach.
    View root = inflater.inflate(R.layout.dialog_marketing_terms, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketingTermsBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks here with id set to the id being looked up.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.webView;
      // findChildViewById searches below rootView, not rootView itself, so the root cannot stand
      // in for this view.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.acceptCheckBox;
      MaterialCheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new DialogMarketingTermsBinding((LinearLayout) rootView, closeImageView, webView, acceptCheckBox, continueButton);
    }
    // Example: a layout without continueButton leaves id at R.id.continueButton, and the message
    // ends with package:id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
