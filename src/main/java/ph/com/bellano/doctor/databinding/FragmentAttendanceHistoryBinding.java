/*
 * bind looks up the toolbar, the two arrow images, the list, the placeholder and the date range
 * text, in that order, and throws at the first absent id. Both inflate overloads create the tree
 * from fragment_attendance_history and then call bind. No dates are computed and no week is
 * changed here: the arrow click handlers, the date range text and the switch between list and
 * placeholder all come from the code that holds the binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_attendance_history.xml: a week of attendance with its previous and next buttons.
 */
public final class FragmentAttendanceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain ImageViews; clicks on them do nothing unless a listener is attached outside this class.
   */
  @NonNull
  public final ImageView previousWeekImageView;

  @NonNull
  public final ImageView nextWeekImageView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Shown in place of the list by the caller; this class changes no visibility.
   */
  @NonNull
  public final TextView placeholderTextView;

  /**
   * Text for the displayed week; this class writes none.
   */
  @NonNull
  public final TextView dateRangeTextView;

  private FragmentAttendanceHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView previousWeekImageView, @NonNull ImageView nextWeekImageView, @NonNull RecyclerView historyRecyclerView, @NonNull TextView placeholderTextView, @NonNull TextView dateRangeTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.previousWeekImageView = previousWeekImageView;
    this.nextWeekImageView = nextWeekImageView;
    this.historyRecyclerView = historyRecyclerView;
    this.placeholderTextView = placeholderTextView;
    this.dateRangeTextView = dateRangeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_attendance_history, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Order example: if both arrow images are missing, the loop stops at previousWeekImageView
      // and that id appears in the message.
      id = R.id.previousWeekImageView;
      ImageView previousWeekImageView = ViewBindings.findChildViewById(rootView, id);
      if (previousWeekImageView == null) {
        break missingId;
      }

      id = R.id.nextWeekImageView;
      ImageView nextWeekImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekImageView == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      TextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      id = R.id.dateRangeTextView;
      TextView dateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAttendanceHistoryBinding((LinearLayout) rootView, toolbar, previousWeekImageView, nextWeekImageView, historyRecyclerView, placeholderTextView, dateRangeTextView);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
