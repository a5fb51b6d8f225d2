/*
 * Hands out typed references to the four text views of one inflated consultation-detail layout.
 * inflate builds the view tree and passes its root to bind, and callers that already hold a view
 * can call bind directly. bind looks each view up in a fixed order and either constructs the
 * binding with all of them or throws. As a result, every public field is non-null once an instance
 * exists.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds item_appointment_detail_consultation.xml: the patient's reason, gender, birthdate and age.
 */
public final class ItemAppointmentDetailConsultationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView reasonTextView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView birthdateTextView;

  @NonNull
  public final TextView ageTextView;

  private ItemAppointmentDetailConsultationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView reasonTextView, @NonNull TextView genderTextView, @NonNull TextView birthdateTextView, @NonNull TextView ageTextView) {
    this.rootView = rootView;
    this.reasonTextView = reasonTextView;
    this.genderTextView = genderTextView;
    this.birthdateTextView = birthdateTextView;
    this.ageTextView = ageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentDetailConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentDetailConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params. Attaching
    // happens in the step below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appointment_detail_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentDetailConsultationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first view not
    // found. For example, if birthdateTextView is missing, id is R.id.birthdateTextView and the
    // message names it.
    missingId: {
      id = R.id.reasonTextView;
      // Searches the descendants of rootView, not rootView itself.
      AppCompatTextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.birthdateTextView;
      TextView birthdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTextView == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAppointmentDetailConsultationBinding((LinearLayout) rootView, reasonTextView, genderTextView, birthdateTextView, ageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
