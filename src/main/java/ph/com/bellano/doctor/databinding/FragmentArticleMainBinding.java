/*
 * Gives typed access to a LinearLayout-rooted screen that has a toolbar, an add icon, a tabbed
 * pager, a search field and a pull-to-refresh container. Both inflate overloads pass the tree to
 * bind, which resolves the six children in a fixed order and builds an instance only if all of
 * them are found. Nothing here links the tabs to the pager, fills the pager, or listens to search
 * text or refresh gestures; the owner of the binding does all of that.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ph.com.bellano.doctor.R;

public final class FragmentArticleMainBinding implements ViewBinding {
  /**
   * The root is private and returned only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView doctorSpeakAddImageView;

  /**
   * A ViewPager2 shows no pages until an adapter is set; none is set here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The tabs are not connected to viewPager by this class; the caller must link them for the tabs
   * to follow the pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EditText searchEditText;

  /**
   * The refresh listener and the spinner state are both managed by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentArticleMainBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView doctorSpeakAddImageView, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.doctorSpeakAddImageView = doctorSpeakAddImageView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching happens
    // below, and only if the flag is true.
    View root = inflater.inflate(R.layout.fragment_article_main, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleMainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so an early break leaves the id of the first missing
    // view, in the order toolbar, add icon, pager, tabs, search and refresh.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.doctorSpeakAddImageView;
      ImageView doctorSpeakAddImageView = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpeakAddImageView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentArticleMainBinding((LinearLayout) rootView, toolbar, doctorSpeakAddImageView, viewPager, tabLayout, searchEditText, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
