/*
 * Gathers typed references to the views of a LinearLayout-rooted profile layout, including two
 * nested section bindings. inflate builds the view tree from R.layout.fragment_profile_legacy and
 * then calls bind. bind looks up each required child by id in a fixed order, binds the leave and
 * referral sections through ItemProfileLeaveBinding and ItemProfileReferralBinding, and passes all
 * results to the constructor. A missing child stops bind with a NullPointerException naming that
 * id, so bind never returns a binding with a null field.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import ph.com.bellano.doctor.R;

public final class FragmentProfileLegacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView completedConsultationTextView;

  @NonNull
  public final TextView scheduledConsultationTextView;

  /**
   * Nested binding for the included leave section; its button, list and totals are reached through
   * this object, for example itemProfileLeave.addLeaveButton.
   */
  @NonNull
  public final ItemProfileLeaveBinding itemProfileLeave;

  @NonNull
  public final ItemProfileReferralBinding itemProfileReferral;

  @NonNull
  public final TextView totalConsultationTextView;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView totalEarningsThisMonthTextView;

  @NonNull
  public final TextView totalEarningsTextView;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A LinearLayout inside the tree, separate from rootView even though both have the same class;
   * bind finds it by R.id.containerLayout, not by position.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set in this class, so
   * the owning screen has to configure it.
   */
  @NonNull
  public final RecyclerView taxRecyclerView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView taxViewMoreTextView;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final TextView noteTextView;

  /**
   * Stores its arguments without checks. Twelve parameters are TextView, so two swapped arguments
   * still compile and bind a field to the wrong view; keep the order in step with bind's call.
   */
  public FragmentProfileLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completedConsultationTextView, @NonNull TextView scheduledConsultationTextView,
      @NonNull ItemProfileLeaveBinding itemProfileLeave,
      @NonNull ItemProfileReferralBinding itemProfileReferral,
      @NonNull TextView totalConsultationTextView, @NonNull CircleImageView profileImageView,
      @NonNull TextView totalEarningsThisMonthTextView, @NonNull TextView totalEarningsTextView,
      @NonNull ImageView settingsImageView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView taxRecyclerView,
      @NonNull TextView nameTextView, @NonNull TextView phoneTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView taxViewMoreTextView, @NonNull TextView summaryTextView,
      @NonNull TextView noteTextView) {
    this.rootView = rootView;
    this.completedConsultationTextView = completedConsultationTextView;
    this.scheduledConsultationTextView = scheduledConsultationTextView;
    this.itemProfileLeave = itemProfileLeave;
    this.itemProfileReferral = itemProfileReferral;
    this.totalConsultationTextView = totalConsultationTextView;
    this.profileImageView = profileImageView;
    this.totalEarningsThisMonthTextView = totalEarningsThisMonthTextView;
    this.totalEarningsTextView = totalEarningsTextView;
    this.settingsImageView = settingsImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.containerLayout = containerLayout;
    this.taxRecyclerView = taxRecyclerView;
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.taxViewMoreTextView = taxViewMoreTextView;
    this.summaryTextView = summaryTextView;
    this.noteTextView = noteTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root gets no layout params from a container
   * and nothing is attached.
   */
  @NonNull
  public static FragmentProfileLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params suited to it, but passes false so it
    // does not attach; with false, inflate returns the layout root itself, which is what bind
    // needs, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_profile_legacy, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // asking for attachment must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if bind throws for a missing view the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing all 19 ids below, each view of the declared
   * class.
   */
  @NonNull
  public static FragmentProfileLegacyBinding bind(@NonNull View rootView) {
    // id always holds the id just tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.completedConsultationTextView;
      TextView completedConsultationTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedConsultationTextView == null) {
        break missingId;
      }

      id = R.id.scheduledConsultationTextView;
      TextView scheduledConsultationTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledConsultationTextView == null) {
        break missingId;
      }

      id = R.id.itemProfileLeave;
      View itemProfileLeave = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileLeave == null) {
        break missingId;
      }
      // ItemProfileLeaveBinding.bind checks the section's own children; if one is missing it
      // throws there with that child's id, and the lookups after this line never run.
      ItemProfileLeaveBinding binding_itemProfileLeave = ItemProfileLeaveBinding.bind(itemProfileLeave);

      id = R.id.itemProfileReferral;
      View itemProfileReferral = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileReferral == null) {
        break missingId;
      }
      // The found view, not rootView, becomes the nested root, so the referral section's
      // placeholderTextView and titleTextView are searched within it and are not mixed up with
      // this layout's titleTextView.
      ItemProfileReferralBinding binding_itemProfileReferral = ItemProfileReferralBinding.bind(itemProfileReferral);

      id = R.id.totalConsultationTextView;
      TextView totalConsultationTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalConsultationTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.totalEarningsThisMonthTextView;
      TextView totalEarningsThisMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsThisMonthTextView == null) {
        break missingId;
      }

      id = R.id.totalEarningsTextView;
      TextView totalEarningsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsTextView == null) {
        break missingId;
      }

      id = R.id.settingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.taxRecyclerView;
      RecyclerView taxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.taxViewMoreTextView;
      TextView taxViewMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxViewMoreTextView == null) {
        break missingId;
      }

      id = R.id.summaryTextView;
      TextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      // Reached only after all 19 lookups and both nested binds succeed; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new FragmentProfileLegacyBinding((LinearLayout) rootView, completedConsultationTextView, scheduledConsultationTextView, binding_itemProfileLeave, binding_itemProfileReferral, totalConsultationTextView, profileImageView, totalEarningsThisMonthTextView, totalEarningsTextView, settingsImageView, swipeRefreshLayout, containerLayout, taxRecyclerView, nameTextView, phoneTextView, subtitleTextView, titleTextView, taxViewMoreTextView, summaryTextView, noteTextView);
    }
    // Example: a layout without taxViewMoreTextView leaves id at R.id.taxViewMoreTextView, so the
    // message ends in id/taxViewMoreTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
