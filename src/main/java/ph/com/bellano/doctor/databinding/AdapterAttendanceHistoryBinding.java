/*
 * Wraps one attendance history row so code can fill its four text fields without lookups. inflate
 * builds adapter_attendance_history and forwards the root to bind. bind finds the date, time-in,
 * time-out and total views in that order and throws a NullPointerException naming the first absent
 * one, so a returned binding never holds a null field.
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
 * Binds adapter_attendance_history.xml: one day's time in, time out and total.
 */
public final class AdapterAttendanceHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView timeInTextView;

  @NonNull
  public final TextView timeOutTextView;

  @NonNull
  public final TextView totalTextView;

  private AdapterAttendanceHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView, @NonNull TextView timeInTextView, @NonNull TextView timeOutTextView, @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.timeInTextView = timeInTextView;
    this.timeOutTextView = timeOutTextView;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the row themselves; same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root, which bind requires. Attaching, if
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_attendance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttendanceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that was not found, and later
    // views are never searched.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.timeInTextView;
      TextView timeInTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeInTextView == null) {
        break missingId;
      }

      id = R.id.timeOutTextView;
      TextView timeOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeOutTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast even when all four children exist.
      return new AdapterAttendanceHistoryBinding((LinearLayout) rootView, dateTextView, timeInTextView, timeOutTextView, totalTextView);
    }
    // getResourceName turns the int id into a package:id/entry name; for example, it ends in
    // id/timeOutTextView when that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
