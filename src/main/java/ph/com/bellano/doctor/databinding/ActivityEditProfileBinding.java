/*
 * Binds activity_edit_profile: bind finds the continue button, the nested scroll view, four step
 * views and the toolbar under the LinearLayout root, and inflate builds the tree first. Lookups
 * stop at the first missing id and one shared throw reports it by resource name.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View step1View;

  @NonNull
  public final View step2View;

  @NonNull
  public final View step3View;

  @NonNull
  public final View step4View;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates the binding, after all seven lookups succeed.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton,
      @NonNull NestedScrollView scrollView,
      @NonNull View step1View,
      @NonNull View step2View,
      @NonNull View step3View,
      @NonNull View step4View,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.scrollView = scrollView;
    this.step1View = step1View;
    this.step2View = step2View;
    this.step3View = step3View;
    this.step4View = step4View;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's parent-dependent layout attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the explicit addView below decides attachment; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break leaves it on the id not found; with step3View
    // absent the message ends in id/step3View.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.step1View;
      // The four step fields are typed as plain View, so any view type with these ids is accepted.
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

      id = R.id.toolbar;
      // The toolbar is looked up last, so it is reported only when every earlier view was found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root or the cast throws.
      return new ActivityEditProfileBinding((LinearLayout) rootView, continueButton, scrollView, step1View, step2View, step3View, step4View, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
