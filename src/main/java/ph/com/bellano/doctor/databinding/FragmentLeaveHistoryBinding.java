/*
 * Gives typed access to a FrameLayout that holds a RecyclerView list and a placeholder TextView.
 * inflate builds the view tree, and bind resolves both children by id. If either child is absent,
 * bind throws with that id's resource name.
 */
package ph.com.bellano.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ph.com.bellano.doctor.R;

/**
 * Binds fragment_leave_history.xml: one status tab's leave list and its empty text.
 */
public final class FragmentLeaveHistoryBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView placeholderTextView;

  private FragmentLeaveHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView historyRecyclerView, @NonNull TextView placeholderTextView) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.placeholderTextView = placeholderTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; a given parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_leave_history, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, so when both children are missing the message names
    // historyRecyclerView.
    missingId: {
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

      return new FragmentLeaveHistoryBinding((FrameLayout) rootView, historyRecyclerView, placeholderTextView);
    }
    // id still holds the lookup that broke out, and getResourceName renders it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
