/*
 * Collects the main appointment screen's views into one object: the header and welcome text, a
 * clock LinearLayout with its description, the attendance, clock and switch-advance buttons, a
 * BannerView, a swipe-refresh container, a TabLayout with a ViewPager2, and a modal
 * ConstraintLayout with a close image. bind resolves the thirteen ids in alphabetical order of
 * field name, and that order also decides which id is reported when more than one is missing. The
 * binding only holds references; it does not pair the tabs with the pager or show the modal.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ph.com.bellano.doctor.R;
import ph.com.bellano.doctor.ui.common.banner.BannerView;

/**
 * Binds fragment_appointment_main.xml: the greeting, clock row, banners, tabs with their pager, and the advance modal.
 */
public final class FragmentAppointmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attendanceButton;

  /**
   * An app-defined BannerView from ui.common.banner; bind requires the layout to use that class
   * under bannerView.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final Button clockButton;

  @NonNull
  public final TextView clockDescriptionTextView;

  /**
   * Bound on its own alongside clockButton and clockDescriptionTextView, so the row can be handled
   * as one view.
   */
  @NonNull
  public final LinearLayout clockLinearLayout;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final ImageView modalCloseImageView;

  @NonNull
  public final ConstraintLayout modalMainConstraintLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Button switchAdvanceButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx ViewPager2; the view under viewPager in the layout must be that class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * The parameters follow the alphabetical lookup order in bind, right after the root.
   */
  private FragmentAppointmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button attendanceButton, @NonNull BannerView bannerView, @NonNull Button clockButton, @NonNull TextView clockDescriptionTextView, @NonNull LinearLayout clockLinearLayout, @NonNull LinearLayout headerLinearLayout, @NonNull ImageView modalCloseImageView, @NonNull ConstraintLayout modalMainConstraintLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Button switchAdvanceButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.attendanceButton = attendanceButton;
    this.bannerView = bannerView;
    this.clockButton = clockButton;
    this.clockDescriptionTextView = clockDescriptionTextView;
    this.clockLinearLayout = clockLinearLayout;
    this.headerLinearLayout = headerLinearLayout;
    this.modalCloseImageView = modalCloseImageView;
    this.modalMainConstraintLayout = modalMainConstraintLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchAdvanceButton = switchAdvanceButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed on, so the inflater returns this layout's
    // ConstraintLayout root and bind casts the right view.
    View root = inflater.inflate(R.layout.fragment_appointment_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentMainBinding bind(@NonNull View rootView) {
    int id;
    // The whole lookup sits inside the labelled block; the return exits before the block's end, so
    // only a break reaches the throw.
    missingId: {
      id = R.id.attendanceButton;
      Button attendanceButton = ViewBindings.findChildViewById(rootView, id);
      if (attendanceButton == null) {
        break missingId;
      }

      id = R.id.bannerView;
      // The generic lookup result is assigned to BannerView; a different view type under this id
      // throws a ClassCastException instead of reaching the missing-id path.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.clockButton;
      Button clockButton = ViewBindings.findChildViewById(rootView, id);
      if (clockButton == null) {
        break missingId;
      }

      id = R.id.clockDescriptionTextView;
      TextView clockDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (clockDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.clockLinearLayout;
      LinearLayout clockLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLinearLayout == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.modalCloseImageView;
      ImageView modalCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseImageView == null) {
        break missingId;
      }

      id = R.id.modalMainConstraintLayout;
      // The search covers descendants of rootView but not rootView itself, so this id cannot match
      // the root ConstraintLayout even though both have the same type.
      ConstraintLayout modalMainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switchAdvanceButton;
      Button switchAdvanceButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvanceButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the return type declared by getRoot; a different root
      // class fails with a ClassCastException.
      return new FragmentAppointmentMainBinding((ConstraintLayout) rootView, attendanceButton, bannerView, clockButton, clockDescriptionTextView, clockLinearLayout, headerLinearLayout, modalCloseImageView, modalMainConstraintLayout, swipeRefreshLayout, switchAdvanceButton, tabLayout, viewPager, welcomeTextView);
    }
    // For example, if tabLayout and viewPager are both absent, id is tabLayout when the break
    // fires, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
