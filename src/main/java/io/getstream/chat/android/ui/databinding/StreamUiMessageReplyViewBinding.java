/*
 * Inflates the reply view layout and binds its avatar, reply text, additional info text,
 * attachment FrameLayout and reply container, with the layout root typed as a ConstraintLayout.
 * Inflate attaches the view to a parent when one is given. It then looks up each required child in
 * order and throws a NullPointerException naming the first ID it cannot find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

/**
 * Message reply view.
 */
public final class StreamUiMessageReplyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final FrameLayout attachmentContainer;

  @NonNull
  public final UserAvatarView replyAvatarView;

  /**
   * This view is found by ID below the root, so it is a separate view from rootView, unlike a
   * container that is the root itself.
   */
  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final TextView replyText;

  public StreamUiMessageReplyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfo, @NonNull FrameLayout attachmentContainer,
      @NonNull UserAvatarView replyAvatarView, @NonNull ConstraintLayout replyContainer,
      @NonNull TextView replyText) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.attachmentContainer = attachmentContainer;
    this.replyAvatarView = replyAvatarView;
    this.replyContainer = replyContainer;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached so the parent's layout params apply, then added to the parent explicitly
    // when one is given.
    View rootView = inflater.inflate(R.layout.stream_ui_message_reply_view, parent, false);
    // The lookups run after this add, so the parent already holds the view when a missing ID is
    // reported.
    if (parent != null) {
      parent.addView(rootView);
    }
    // id holds the ID being searched, and every break leaves it on the view that failed; for
    // example, a missing replyAvatarView stops with id at R.id.replyAvatarView, before
    // replyContainer and replyText are tried.
    int id;
    missingId: {
      id = R.id.additionalInfo;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.attachmentContainer;
      FrameLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups and does not touch id, so a root that is not a
      // ConstraintLayout throws ClassCastException only if additionalInfo and attachmentContainer
      // were both found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.replyAvatarView;
      UserAvatarView replyAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (replyAvatarView == null) {
        break missingId;
      }

      id = R.id.replyContainer;
      ConstraintLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new StreamUiMessageReplyViewBinding(root, additionalInfo,
          attachmentContainer, replyAvatarView, replyContainer, replyText);
    }
    // getResourceName renders the stored ID as package:type/name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
