/*
 * Holds typed references to the profile screen, whose root is itself a SwipeRefreshLayout. Besides
 * a settings image and a name label, it exposes six included sections for referral, tax, leave, my
 * tools, statistics and earnings, each wrapped in its own binding by calling that type's bind on
 * the section's view. Both inflate overloads end in bind, which checks the views in a fixed order
 * and either returns a binding with every field set or throws. swipeRefreshLayout is the same
 * object getRoot returns.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Only bind can create instances because the constructor is private.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not a child view: bind fills it with the root cast to SwipeRefreshLayout, so it and rootView
   * are one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView settingsImageView;

  /**
   * These six fields hold bindings of included layouts rather than widgets.
   */
  @NonNull
  public final ItemProfileReferralBinding itemProfileReferral;

  @NonNull
  public final ItemProfileTaxBinding itemProfileTax;

  @NonNull
  public final ItemProfileLeaveBinding itemProfileLeave;

  @NonNull
  public final ItemProfileMyToolsBinding itemProfileMyTools;

  @NonNull
  public final ItemProfileStatisticBinding itemProfileStatistic;

  @NonNull
  public final ItemProfileEarningBinding itemProfileEarnings;

  @NonNull
  public final TextView nameTextView;

  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView settingsImageView, @NonNull ItemProfileReferralBinding itemProfileReferral, @NonNull ItemProfileTaxBinding itemProfileTax, @NonNull ItemProfileLeaveBinding itemProfileLeave, @NonNull ItemProfileMyToolsBinding itemProfileMyTools, @NonNull ItemProfileStatisticBinding itemProfileStatistic, @NonNull ItemProfileEarningBinding itemProfileEarnings, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.settingsImageView = settingsImageView;
    this.itemProfileReferral = itemProfileReferral;
    this.itemProfileTax = itemProfileTax;
    this.itemProfileLeave = itemProfileLeave;
    this.itemProfileMyTools = itemProfileMyTools;
    this.itemProfileStatistic = itemProfileStatistic;
    this.itemProfileEarnings = itemProfileEarnings;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root. The parent only informs layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup and sets no id. A root of another type therefore
      // throws ClassCastException rather than the missing-view NullPointerException below.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.settingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.itemProfileReferral;
      // Sections are first found as plain Views so the null check can break out before wrapping.
      // Each wrap happens immediately, before the next section is looked up.
      View itemProfileReferral = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileReferral == null) {
        break missingId;
      }
      ItemProfileReferralBinding binding_itemProfileReferral = ItemProfileReferralBinding.bind(itemProfileReferral);

      id = R.id.itemProfileTax;
      View itemProfileTax = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileTax == null) {
        break missingId;
      }
      ItemProfileTaxBinding binding_itemProfileTax = ItemProfileTaxBinding.bind(itemProfileTax);

      id = R.id.itemProfileLeave;
      View itemProfileLeave = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileLeave == null) {
        break missingId;
      }
      ItemProfileLeaveBinding binding_itemProfileLeave = ItemProfileLeaveBinding.bind(itemProfileLeave);

      id = R.id.itemProfileMyTools;
      View itemProfileMyTools = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileMyTools == null) {
        break missingId;
      }
      ItemProfileMyToolsBinding binding_itemProfileMyTools = ItemProfileMyToolsBinding.bind(itemProfileMyTools);

      id = R.id.itemProfileStatistic;
      View itemProfileStatistic = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileStatistic == null) {
        break missingId;
      }
      ItemProfileStatisticBinding binding_itemProfileStatistic = ItemProfileStatisticBinding.bind(itemProfileStatistic);

      id = R.id.itemProfileEarnings;
      View itemProfileEarnings = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileEarnings == null) {
        break missingId;
      }
      ItemProfileEarningBinding binding_itemProfileEarnings = ItemProfileEarningBinding.bind(itemProfileEarnings);

      // Checked last, so if this label and an earlier section are both missing, only the section's
      // id is reported.
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout, settingsImageView, binding_itemProfileReferral, binding_itemProfileTax, binding_itemProfileLeave, binding_itemProfileMyTools, binding_itemProfileStatistic, binding_itemProfileEarnings, nameTextView);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName
    // supplies its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
