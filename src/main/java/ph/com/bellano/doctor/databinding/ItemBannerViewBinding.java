/*
 * Holds typed references to a banner layout's RecyclerView, the card that contains it, and a
 * PageIndicatorView, all under a ConstraintLayout root. inflate builds the view tree and passes
 * its root to bind. bind checks the three IDs in order and constructs the binding only when all
 * are found; otherwise it throws with the missing ID's resource name.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;
import ph.com.bellano.doctor.R;

public final class ItemBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final MaterialCardView containerCardView;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  private ItemBannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bannerRecyclerView, @NonNull MaterialCardView containerCardView, @NonNull PageIndicatorView pageIndicatorView) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.containerCardView = containerCardView;
    this.pageIndicatorView = pageIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater sees parent, and only for layout params. The attach step is separate and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched for, so a break reports that one. With
    // bannerRecyclerView found but containerCardView missing, the message names containerCardView.
    missingId: {
      id = R.id.bannerRecyclerView;
      // Searches only the descendants of rootView.
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.containerCardView;
      MaterialCardView containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemBannerViewBinding((ConstraintLayout) rootView, bannerRecyclerView, containerCardView, pageIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
