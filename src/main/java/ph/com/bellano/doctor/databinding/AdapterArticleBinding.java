/*
 * Gives an article row typed access to its banner image, five text fields and edit button. The
 * inflate overloads build the adapter_article tree and pass its root to bind. bind looks up the
 * seven children in declaration order and stops at the first one missing, throwing a
 * NullPointerException with that view's resource name. A returned instance therefore has every
 * field set.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final Button editButton;

  private AdapterArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImageView, @NonNull TextView titleTextView, @NonNull TextView categoryTextView, @NonNull TextView contentTextView, @NonNull TextView dateTextView, @NonNull TextView statusTextView, @NonNull Button editButton) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.titleTextView = titleTextView;
    this.categoryTextView = categoryTextView;
    this.contentTextView = contentTextView;
    this.dateTextView = dateTextView;
    this.statusTextView = statusTextView;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the new root rather than the parent. The manual
    // addView below does the attaching when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerImageView;
      // ViewBindings.findChildViewById searches only below rootView, so rootView's own id never
      // matches. A found view of another class fails this assignment with ClassCastException
      // instead of taking the break path.
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seven views were found.
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast, even when all seven children exist.
      return new AdapterArticleBinding((LinearLayout) rootView, bannerImageView, titleTextView, categoryTextView, contentTextView, dateTextView, statusTextView, editButton);
    }
    // Example: if the date text is the first view absent, the break leaves id at dateTextView's
    // id, and the message is the fixed prefix followed by that id's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
