/*
 * Binds the day-header row of adapter_schedule_header to two typed TextView fields under a
 * LinearLayout root. Either inflate overload passes the new tree to bind. bind finds both views by
 * id and throws NullPointerException naming the first one missing, so a returned binding always
 * has both fields set.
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

/**
 * Binds adapter_schedule_header.xml: a day's header row with its allocated time.
 */
public final class AdapterScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView timeAllocatedTextView;

  private AdapterScheduleHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTextView, @NonNull TextView timeAllocatedTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.timeAllocatedTextView = timeAllocatedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attachment happens separately so that bind receives
    // the header root rather than parent.
    View root = inflater.inflate(R.layout.adapter_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScheduleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names headerTextView.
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

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new AdapterScheduleHeaderBinding((LinearLayout) rootView, headerTextView, timeAllocatedTextView);
    }
    // Builds the message from the id left in id by the last lookup, for example
    // package:id/timeAllocatedTextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
