/*
 * Binds a row from R.layout.adapter_refer_doctor_specialization, a LinearLayout holding an icon
 * ImageView and a name TextView. Both inflate overloads pass the new tree to bind. bind looks up
 * the icon and then the name, returning a binding only when both are present and throwing
 * NullPointerException otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class AdapterZendeTraSpecializationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  private AdapterZendeTraSpecializationBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZendeTraSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZendeTraSpecializationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but not for attachment, so that bind receives the row root.
    View root = inflater.inflate(R.layout.adapter_refer_doctor_specialization, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException, so attachToParent true needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZendeTraSpecializationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImageView;
      // Assigned as ImageView through the generic lookup; a view of another type with this id
      // throws ClassCastException here.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Both views exist; the cast requires the layout root to be a LinearLayout.
      return new AdapterZendeTraSpecializationBinding((LinearLayout) rootView, iconImageView, nameTextView);
    }
    // If only nameTextView is absent, id still holds R.id.nameTextView, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
