/*
 * Gives typed access to a row inflated from R.layout.adapter_refer_doctor: an ImageView and three
 * TextViews for doctor, specialty and experience under a LinearLayout root. The layout's name
 * differs from the class name, so searching for the layout by the class name will not find it.
 * inflate builds the tree and passes it to bind. bind checks the four ids in order and either
 * builds the binding or throws for the first one missing.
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

public final class AdapterZendeTraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doctorImageView;

  @NonNull
  public final TextView doctorTextView;

  @NonNull
  public final TextView specialtyTextView;

  @NonNull
  public final TextView experienceTextView;

  private AdapterZendeTraBinding(@NonNull LinearLayout rootView, @NonNull ImageView doctorImageView, @NonNull TextView doctorTextView, @NonNull TextView specialtyTextView, @NonNull TextView experienceTextView) {
    this.rootView = rootView;
    this.doctorImageView = doctorImageView;
    this.doctorTextView = doctorTextView;
    this.specialtyTextView = specialtyTextView;
    this.experienceTextView = experienceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZendeTraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZendeTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only; attaching below keeps the row as the view passed to
    // bind.
    View root = inflater.inflate(R.layout.adapter_refer_doctor, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZendeTraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doctorImageView;
      // The image is checked first, so when several views are missing the error names
      // doctorImageView. A non-ImageView with this id throws ClassCastException at this
      // assignment.
      ImageView doctorImageView = ViewBindings.findChildViewById(rootView, id);
      if (doctorImageView == null) {
        break missingId;
      }

      id = R.id.doctorTextView;
      TextView doctorTextView = ViewBindings.findChildViewById(rootView, id);
      if (doctorTextView == null) {
        break missingId;
      }

      id = R.id.specialtyTextView;
      TextView specialtyTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTextView == null) {
        break missingId;
      }

      id = R.id.experienceTextView;
      TextView experienceTextView = ViewBindings.findChildViewById(rootView, id);
      if (experienceTextView == null) {
        break missingId;
      }

      // Every lookup returned a view; the root must be a LinearLayout for the cast.
      return new AdapterZendeTraBinding((LinearLayout) rootView, doctorImageView, doctorTextView, specialtyTextView, experienceTextView);
    }
    // The readable name of the first failed id becomes the NullPointerException message, for
    // example package:id/specialtyTextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
