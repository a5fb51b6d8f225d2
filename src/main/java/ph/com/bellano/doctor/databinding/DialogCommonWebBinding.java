/*
 * Binds the dialog_common_web layout to typed fields: a LinearProgressIndicator, a Toolbar and an
 * ObservableWebView under a LinearLayout root. Both inflate overloads pass the new tree to bind.
 * bind looks up three ids in order and throws NullPointerException naming the first missing one. A
 * fourth field, webParentLinearLayout, is filled with the root itself rather than by a lookup.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import dialog.ObservableWebView;
import ph.com.bellano.doctor.R;

public final class DialogCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root for both
   * arguments.
   */
  @NonNull
  public final LinearLayout webParentLinearLayout;

  @NonNull
  public final ObservableWebView webView;

  private DialogCommonWebBinding(@NonNull LinearLayout rootView, @NonNull LinearProgressIndicator progressBar, @NonNull Toolbar toolbar, @NonNull LinearLayout webParentLinearLayout, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webParentLinearLayout = webParentLinearLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the dialog root, which also becomes
    // webParentLinearLayout, rather than parent.
    View root = inflater.inflate(R.layout.dialog_common_web, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // Cast to ObservableWebView by assignment; a plain WebView with this id throws
      // ClassCastException.
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only three lookups were made; the fourth view argument reuses rootView, so
      // webParentLinearLayout and getRoot() return the same object.
      return new DialogCommonWebBinding((LinearLayout) rootView, progressBar, toolbar, (LinearLayout) rootView, webView);
    }
    // If webView alone is missing, id still holds R.id.webView, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
