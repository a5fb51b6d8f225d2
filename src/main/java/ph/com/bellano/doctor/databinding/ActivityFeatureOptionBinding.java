/*
 * Binds activity_feature_option: bind finds three images and three texts under the FrameLayout
 * root, and inflate builds that tree and hands it to bind. A missing view ends the labeled block
 * and one shared throw names it by resource name.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ActivityFeatureOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView landingImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView freeTrialBackImageView;

  @NonNull
  public final TextView freeTrialTextView;

  @NonNull
  public final TextView basicTextView;

  @NonNull
  public final TextView advanceTextView;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityFeatureOptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView landingImageView, @NonNull ImageView logoImageView, @NonNull ImageView freeTrialBackImageView, @NonNull TextView freeTrialTextView, @NonNull TextView basicTextView, @NonNull TextView advanceTextView) {
    this.rootView = rootView;
    this.landingImageView = landingImageView;
    this.logoImageView = logoImageView;
    this.freeTrialBackImageView = freeTrialBackImageView;
    this.freeTrialTextView = freeTrialTextView;
    this.basicTextView = basicTextView;
    this.advanceTextView = advanceTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so root layout attributes that need a parent take
    // no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView does the attaching when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feature_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureOptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so break missingId reports that view; a
    // missing logoImageView gives a message ending in id/logoImageView.
    missingId: {
      id = R.id.landingImageView;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // such view exists.
      ImageView landingImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingImageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.freeTrialBackImageView;
      ImageView freeTrialBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBackImageView == null) {
        break missingId;
      }

      id = R.id.freeTrialTextView;
      TextView freeTrialTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialTextView == null) {
        break missingId;
      }

      id = R.id.basicTextView;
      TextView basicTextView = ViewBindings.findChildViewById(rootView, id);
      if (basicTextView == null) {
        break missingId;
      }

      id = R.id.advanceTextView;
      // advanceTextView is looked up last, so it is named only when the five before it were found.
      TextView advanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (advanceTextView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, the layout's root, or the cast throws.
      return new ActivityFeatureOptionBinding((FrameLayout) rootView, landingImageView, logoImageView, freeTrialBackImageView, freeTrialTextView, basicTextView, advanceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
