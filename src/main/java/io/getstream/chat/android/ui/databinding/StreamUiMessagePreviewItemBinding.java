/*
 * Inflates the message preview item layout and binds its avatar, sender name, message and time
 * labels, a spacer view and a guideline. The top-level ConstraintLayout is bound twice, as
 * rootView and as container, because the container is the layout root itself. Inflate optionally
 * attaches the result to a parent. It then checks each child ID in turn and throws a
 * NullPointerException naming the first one that is missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiMessagePreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView when the binding is built by inflate, since both
   * constructor arguments come from one cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView messageTimeLabel;

  @NonNull
  public final TextView senderNameLabel;

  @NonNull
  public final View spacer;

  @NonNull
  public final UserAvatarView userAvatarView;

  public StreamUiMessagePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull TextView messageLabel, @NonNull TextView messageTimeLabel,
      @NonNull TextView senderNameLabel, @NonNull View spacer,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.messageLabel = messageLabel;
    this.messageTimeLabel = messageTimeLabel;
    this.senderNameLabel = senderNameLabel;
    this.spacer = spacer;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached during inflation so the parent's layout params are used, and it is added to the
    // parent, when one is given, right after.
    View rootView = inflater.inflate(R.layout.stream_ui_message_preview_item, parent, false);
    // Attaching happens before the lookups, so a missing child is reported only after the parent
    // already holds the view.
    if (parent != null) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed, and findChildViewById would not
      // find it because it searches only below the root. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each assignment to id comes before its search, so breaking out leaves id naming the
      // missing view; a layout without senderNameLabel stops at the fourth check with id equal to
      // R.id.senderNameLabel.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.messageTimeLabel;
      TextView messageTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeLabel == null) {
        break missingId;
      }

      id = R.id.senderNameLabel;
      TextView senderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (senderNameLabel == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      return new StreamUiMessagePreviewItemBinding(container, container,
          guideline, messageLabel, messageTimeLabel, senderNameLabel, spacer, userAvatarView);
    }
    // getResourceName turns the saved numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
