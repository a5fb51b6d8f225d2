/*
 * Wraps one leave history row so callers reach its title, date and status text views directly.
 * inflate builds adapter_leave_history and forwards the root to bind. bind searches for the three
 * views in that order and throws a NullPointerException with the first missing view's resource
 * name, so any returned binding holds all three.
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
 * Binds adapter_leave_history.xml: one leave request: type, dates and status.
 */
public final class AdapterLeaveHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView statusTextView;

  private AdapterLeaveHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView dateTextView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.dateTextView = dateTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned without parent layout params and
    // without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, reaches bind. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_leave_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaveHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break skips straight to the throw, keeping the id of the failed lookup.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new AdapterLeaveHistoryBinding((LinearLayout) rootView, titleTextView, dateTextView, statusTextView);
    }
    // Example: a layout with a title but no dateTextView produces a message ending in that id's
    // entry name, and statusTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
