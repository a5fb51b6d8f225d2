/*
 * Inflates the pinned message list layout directly into a required parent and binds the
 * empty-state title, description and image along with the RecyclerView. The parent serves as the
 * binding's root. Inflate checks five IDs in a fixed order, and the first that returns null ends
 * the lookups with a NullPointerException naming it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

/**
 * Pinned messages list.
 */
public final class StreamUiPinnedMessageListViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate rather than a newly inflated view, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView emptyDescriptionTextView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final RecyclerView pinnedMessageListRecyclerView;

  public StreamUiPinnedMessageListViewBinding(@NonNull View rootView,
      @NonNull TextView emptyDescriptionTextView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTitleTextView,
      @NonNull RecyclerView pinnedMessageListRecyclerView) {
    this.rootView = rootView;
    this.emptyDescriptionTextView = emptyDescriptionTextView;
    this.emptyImage = emptyImage;
    this.emptyTitleTextView = emptyTitleTextView;
    this.pinnedMessageListRecyclerView = pinnedMessageListRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiPinnedMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is refused before inflating because the parent is both the inflation target and the
    // returned root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are inflated straight into the parent, which serves as the root.
    inflater.inflate(R.layout.stream_ui_pinned_message_list_view, parent);
    int id;
    missingId: {
      // emptyContainer must be present for inflate to return, yet only the other four views are
      // stored in fields.
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(parent, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyDescriptionTextView;
      TextView emptyDescriptionTextView = ViewBindings.findChildViewById(parent, id);
      if (emptyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(parent, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(parent, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      // A missing RecyclerView breaks out here with id at R.id.pinnedMessageListRecyclerView, and
      // only after all four earlier checks have passed.
      id = R.id.pinnedMessageListRecyclerView;
      RecyclerView pinnedMessageListRecyclerView = ViewBindings.findChildViewById(parent, id);
      if (pinnedMessageListRecyclerView == null) {
        break missingId;
      }

      return new StreamUiPinnedMessageListViewBinding(parent, emptyDescriptionTextView,
          emptyImage, emptyTitleTextView, pinnedMessageListRecyclerView);
    }
    // id names whichever lookup broke out, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
