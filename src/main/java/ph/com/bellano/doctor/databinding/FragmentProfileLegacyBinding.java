package ph.com.bellano.doctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of a profile screen, rooted at a LinearLayout, including two nested section
 * bindings.
 */
public final class FragmentProfileLegacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView emailTextView;

  /**
   * This is a nested binding. Its own bind method rejects a root that lacks any of its required
   * children.
   */
  @NonNull
  public final ItemProfileLeaveBinding profileLeaveLayout;

  @NonNull
  public final ItemProfileReferralBinding profileReferralLayout;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView menuTextView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final TextView noteTextView;

  // The image view is accepted but not kept.
  public FragmentProfileLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTextView, @NonNull TextView emailTextView,
      @NonNull ItemProfileLeaveBinding profileLeaveLayout,
      @NonNull ItemProfileReferralBinding profileReferralLayout,
      @NonNull TextView footerTextView, @NonNull CircleImageView profileImageView,
      @NonNull TextView infoTextView, @NonNull TextView menuTextView,
      @NonNull ImageView imageView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView nameTextView, @NonNull TextView phoneTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView versionTextView, @NonNull TextView summaryTextView,
      @NonNull TextView noteTextView) {
    // Nearly every parameter is a TextView, so the compiler cannot catch transposed arguments. The
    // order must match the field each one is meant for.
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.emailTextView = emailTextView;
    this.profileLeaveLayout = profileLeaveLayout;
    this.profileReferralLayout = profileReferralLayout;
    this.footerTextView = footerTextView;
    this.profileImageView = profileImageView;
    this.infoTextView = infoTextView;
    this.menuTextView = menuTextView;
    this.refreshLayout = refreshLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.versionTextView = versionTextView;
    this.summaryTextView = summaryTextView;
    this.noteTextView = noteTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is always the LinearLayout passed in. It never changes after construction.
    return rootView;
  }
}
