/*
 * Inflates the mention list layout directly into a required parent and binds its empty-state image
 * and label and its RecyclerView. The parent itself becomes the binding's root, so getRoot returns
 * the caller's container rather than a new view. Lookups run in a fixed order, and the first
 * missing ID ends them with a NullPointerException that names it.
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

public final class StreamUiMentionListViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView mentionListRecyclerView;

  public StreamUiMentionListViewBinding(@NonNull View rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyLabel, @NonNull RecyclerView mentionListRecyclerView) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLabel = emptyLabel;
    this.mentionListRecyclerView = mentionListRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMentionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is mandatory because it is used as both the inflation target and the binding's
    // root; null fails here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are inflated straight into the parent, which serves as the root.
    inflater.inflate(R.layout.stream_ui_mention_list_view, parent);
    int id;
    missingId: {
      // The empty container must exist for inflate to succeed, yet only the image, label and
      // RecyclerView are kept in the binding.
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(parent, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(parent, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(parent, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.mentionListRecyclerView;
      RecyclerView mentionListRecyclerView = ViewBindings.findChildViewById(parent, id);
      if (mentionListRecyclerView == null) {
        break missingId;
      }

      return new StreamUiMentionListViewBinding(parent, emptyImage, emptyLabel,
          mentionListRecyclerView);
    }
    // id still holds the ID of the lookup that returned null, so the message names exactly that
    // view.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
