/*
 * Gives typed access to a calendar day cell: a FrameLayout root, an inner FrameLayout and two text
 * views. inflate builds the view tree and hands its root to bind. bind resolves the three IDs in
 * order and either constructs the binding or throws naming the first missing ID.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds item_calendar_day.xml: one day of the month with its appointment count.
 */
public final class ItemCalendarDayBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot. It is distinct from dayFrameLayout, which is looked up
   * below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dayFrameLayout;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView countTextView;

  private ItemCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dayFrameLayout, @NonNull TextView dayTextView, @NonNull TextView countTextView) {
    this.rootView = rootView;
    this.dayFrameLayout = dayFrameLayout;
    this.dayTextView = dayTextView;
    this.countTextView = countTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. The root is added by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it at the missing view. If only
    // countTextView is absent, the exception names countTextView.
    missingId: {
      id = R.id.dayFrameLayout;
      FrameLayout dayFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayFrameLayout == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemCalendarDayBinding((FrameLayout) rootView, dayFrameLayout, dayTextView, countTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
