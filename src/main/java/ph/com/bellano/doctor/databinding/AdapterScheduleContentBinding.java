/*
 * Holds typed references to one schedule-slot row built from adapter_schedule_content: a
 * LinearLayout root, six TextViews and one ImageView. inflate builds the tree and always passes it
 * to bind. bind checks all seven ids in the order the fields are declared and throws at the first
 * absent one instead of returning a partial binding. Callers then reach the views only through the
 * public final fields and getRoot.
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

/**
 * Binds adapter_schedule_content.xml: one time slot of a day: its times, the remove button and the overlap message.
 */
public final class AdapterScheduleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView timeAllocatedTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final ImageView removeImageView;

  @NonNull
  public final TextView errorMessageTextView;

  private AdapterScheduleContentBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTextView, @NonNull TextView headerTextView, @NonNull TextView timeAllocatedTextView, @NonNull TextView startTimeTextView, @NonNull TextView endTimeTextView, @NonNull ImageView removeImageView, @NonNull TextView errorMessageTextView) {
    this.rootView = rootView;
    this.dayTextView = dayTextView;
    this.headerTextView = headerTextView;
    this.timeAllocatedTextView = timeAllocatedTextView;
    this.startTimeTextView = startTimeTextView;
    this.endTimeTextView = endTimeTextView;
    this.removeImageView = removeImageView;
    this.errorMessageTextView = errorMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScheduleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScheduleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here, because with attachToRoot true the
    // inflater would return parent and bind would search from the container instead of the row.
    View root = inflater.inflate(R.layout.adapter_schedule_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScheduleContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the failed view.
    int id;
    missingId: {
      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.timeAllocatedTextView;
      TextView timeAllocatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeAllocatedTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.removeImageView;
      // findChildViewById is generic, so the result is cast to ImageView by this assignment. A
      // view with this id of another type throws ClassCastException instead of reaching the null
      // check.
      ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // All seven views were found; the root must be a LinearLayout for this cast to succeed.
      return new AdapterScheduleContentBinding((LinearLayout) rootView, dayTextView, headerTextView, timeAllocatedTextView, startTimeTextView, endTimeTextView, removeImageView, errorMessageTextView);
    }
    // Example: if the start and end time views are present but removeImageView is missing, id is
    // R.id.removeImageView here. The message names that view, and errorMessageTextView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
