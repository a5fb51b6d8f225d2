/*
 * Binds the item_profile_statistic layout, a LinearLayout root with three TextViews for completed,
 * scheduled and total consultations, to typed fields. Both inflate overloads end in bind, which
 * looks the three views up in a fixed order and stops at the first one that is absent.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

public final class ItemProfileStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedConsultationTextView;

  @NonNull
  public final TextView scheduledConsultationTextView;

  @NonNull
  public final TextView totalConsultationTextView;

  private ItemProfileStatisticBinding(@NonNull LinearLayout rootView, @NonNull TextView completedConsultationTextView, @NonNull TextView scheduledConsultationTextView, @NonNull TextView totalConsultationTextView) {
    this.rootView = rootView;
    this.completedConsultationTextView = completedConsultationTextView;
    this.scheduledConsultationTextView = scheduledConsultationTextView;
    this.totalConsultationTextView = totalConsultationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileStatisticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileStatisticBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run completed, then scheduled, then total, and id is set before each one. If
    // completed is found but scheduled is not, the break leaves id as
    // R.id.scheduledConsultationTextView, so the message names that view and total is never looked
    // up.
    missingId: {
      id = R.id.completedConsultationTextView;
      TextView completedConsultationTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedConsultationTextView == null) {
        break missingId;
      }

      id = R.id.scheduledConsultationTextView;
      TextView scheduledConsultationTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledConsultationTextView == null) {
        break missingId;
      }

      id = R.id.totalConsultationTextView;
      TextView totalConsultationTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalConsultationTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast requires the root given to bind
      // to be a LinearLayout, or it throws ClassCastException.
      return new ItemProfileStatisticBinding((LinearLayout) rootView, completedConsultationTextView, scheduledConsultationTextView, totalConsultationTextView);
    }
    // The resource name, not the raw integer id, goes into the message, so the failure can be read
    // without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
