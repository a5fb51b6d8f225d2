/*
 * Turns activity_main into a typed holder for the navigation bar, the fragment host and the
 * offline text. inflate creates the tree without attaching it, adds it to a parent if asked, then
 * passes it to bind. bind can also be used alone on an existing tree.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import ph.com.bellano.doctor.R;

/**
 * Binds activity_main.xml: the main nav host, the bottom navigation bar and the no-internet banner.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView mainFragment;

  @NonNull
  public final TextView noInternetTextView;

  /**
   * Private, so the only way in is bind, which checks all three children first.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull FragmentContainerView mainFragment, @NonNull TextView noInternetTextView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.mainFragment = mainFragment;
    this.noInternetTextView = noInternetTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the caller
    // supplies them when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: any null lookup breaks to the code below
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      FragmentContainerView mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.noInternetTextView;
      TextView noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, mainFragment, noInternetTextView);
    }
    // getResourceName yields the package-qualified entry name in package:type/entry form, so the
    // message names the missing view readably instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
