/*
 * Binds the activity_refer_consultation layout, whose only bound view is its LinearLayout root;
 * bind checks the root for null and casts it.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ph.com.bellano.doctor.R;

public final class ActivityReferConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityReferConsultationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferConsultationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_refer_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferConsultationBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so this explicit check is what rejects a null root,
    // with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityReferConsultationBinding((LinearLayout) rootView);
  }
}
