/*
 * Exposes the onboarding screen's views: the toolbar, five step views, a scroll view, a fragment
 * host, and the save-draft and continue buttons. inflate builds activity_onboarding unattached,
 * optionally adds it to a parent, and hands it to bind. bind resolves all ten children in a fixed
 * order before constructing the holder, so no field is ever null.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ph.com.bellano.doctor.R;

/**
 * Fields are final and set once in the private constructor, so a binding cannot be re-pointed at
 * other views.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so only View-level calls such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View step1View;

  @NonNull
  public final View step2View;

  @NonNull
  public final View step3View;

  @NonNull
  public final View step4View;

  @NonNull
  public final View step5View;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FragmentContainerView mainFragment;

  @NonNull
  public final MaterialButton saveDraftButton;

  @NonNull
  public final MaterialButton continueButton;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View step1View, @NonNull View step2View, @NonNull View step3View, @NonNull View step4View, @NonNull View step5View, @NonNull NestedScrollView scrollView, @NonNull FragmentContainerView mainFragment, @NonNull MaterialButton saveDraftButton, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.step1View = step1View;
    this.step2View = step2View;
    this.step3View = step3View;
    this.step4View = step4View;
    this.step5View = step5View;
    this.scrollView = scrollView;
    this.mainFragment = mainFragment;
    this.saveDraftButton = saveDraftButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params suited to
    // that parent. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, steps one to five, scroll view, fragment host, save draft, continue.
    // Because id is overwritten before each search, the message reports the earliest missing view,
    // for example step3View even when continueButton is also gone.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.step1View;
      // findChildViewById searches beneath the root, not the root itself, so none of these ids can
      // resolve to the root view.
      View step1View = ViewBindings.findChildViewById(rootView, id);
      if (step1View == null) {
        break missingId;
      }

      id = R.id.step2View;
      View step2View = ViewBindings.findChildViewById(rootView, id);
      if (step2View == null) {
        break missingId;
      }

      id = R.id.step3View;
      View step3View = ViewBindings.findChildViewById(rootView, id);
      if (step3View == null) {
        break missingId;
      }

      id = R.id.step4View;
      View step4View = ViewBindings.findChildViewById(rootView, id);
      if (step4View == null) {
        break missingId;
      }

      id = R.id.step5View;
      View step5View = ViewBindings.findChildViewById(rootView, id);
      if (step5View == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      FragmentContainerView mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.saveDraftButton;
      MaterialButton saveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The five step views share a type,
      // so swapping two would still compile but bind the wrong views.
      return new ActivityOnboardingBinding((LinearLayout) rootView, toolbar, step1View, step2View, step3View, step4View, step5View, scrollView, mainFragment, saveDraftButton, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers catching other exception types will not
    // intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
