/*
 * Inflates the threads footnote layout with no parent and binds four user avatar views, the thread
 * replies text and the left and right ornament images under a ConstraintLayout root. Since inflate
 * takes no parent, the caller must add getRoot to a view tree itself. Each required ID is searched
 * in a fixed order, and the first missing one ends the lookups with a NullPointerException that
 * names it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

/**
 * Threads footnote view.
 */
public final class StreamUiMessageThreadsFootnoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four avatars come as first and second pairs, each split into Mine and Their variants, and
   * each is bound as a separate view.
   */
  @NonNull
  public final UserAvatarView firstMineUserImage;

  @NonNull
  public final UserAvatarView firstTheirUserImage;

  @NonNull
  public final UserAvatarView secondMineUserImage;

  @NonNull
  public final UserAvatarView secondTheirUserImage;

  @NonNull
  public final TextView threadRepliesButton;

  @NonNull
  public final AppCompatImageView threadsOrnamentLeft;

  @NonNull
  public final AppCompatImageView threadsOrnamentRight;

  public StreamUiMessageThreadsFootnoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView firstMineUserImage, @NonNull UserAvatarView firstTheirUserImage,
      @NonNull UserAvatarView secondMineUserImage, @NonNull UserAvatarView secondTheirUserImage,
      @NonNull TextView threadRepliesButton, @NonNull AppCompatImageView threadsOrnamentLeft,
      @NonNull AppCompatImageView threadsOrnamentRight) {
    this.rootView = rootView;
    this.firstMineUserImage = firstMineUserImage;
    this.firstTheirUserImage = firstTheirUserImage;
    this.secondMineUserImage = secondMineUserImage;
    this.secondTheirUserImage = secondTheirUserImage;
    this.threadRepliesButton = threadRepliesButton;
    this.threadsOrnamentLeft = threadsOrnamentLeft;
    this.threadsOrnamentRight = threadsOrnamentRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageThreadsFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root, LayoutInflater ignores the layout_ attributes on the top-level element, so
    // the returned view has no layout params until the caller adds it to a parent.
    View rootView = inflater.inflate(R.layout.stream_ui_message_threads_footnote, null, false);
    int id;
    missingId: {
      // bottomLine must be found for inflate to return, though the binding keeps no field for it.
      id = R.id.bottomLine;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.firstMineUserImage;
      UserAvatarView firstMineUserImage = ViewBindings.findChildViewById(rootView, id);
      if (firstMineUserImage == null) {
        break missingId;
      }

      id = R.id.firstTheirUserImage;
      UserAvatarView firstTheirUserImage = ViewBindings.findChildViewById(rootView, id);
      if (firstTheirUserImage == null) {
        break missingId;
      }

      id = R.id.secondMineUserImage;
      UserAvatarView secondMineUserImage = ViewBindings.findChildViewById(rootView, id);
      if (secondMineUserImage == null) {
        break missingId;
      }

      id = R.id.secondTheirUserImage;
      UserAvatarView secondTheirUserImage = ViewBindings.findChildViewById(rootView, id);
      if (secondTheirUserImage == null) {
        break missingId;
      }

      id = R.id.threadRepliesButton;
      TextView threadRepliesButton = ViewBindings.findChildViewById(rootView, id);
      if (threadRepliesButton == null) {
        break missingId;
      }

      // The cast does not update id and runs after six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when those six views exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // A missing threadsOrnamentLeft breaks out with id at R.id.threadsOrnamentLeft, so
      // threadsOrnamentRight is never searched and the message names the left ornament.
      id = R.id.threadsOrnamentLeft;
      AppCompatImageView threadsOrnamentLeft = ViewBindings.findChildViewById(rootView, id);
      if (threadsOrnamentLeft == null) {
        break missingId;
      }

      id = R.id.threadsOrnamentRight;
      AppCompatImageView threadsOrnamentRight = ViewBindings.findChildViewById(rootView, id);
      if (threadsOrnamentRight == null) {
        break missingId;
      }

      return new StreamUiMessageThreadsFootnoteBinding(root, firstMineUserImage,
          firstTheirUserImage, secondMineUserImage, secondTheirUserImage, threadRepliesButton,
          threadsOrnamentLeft, threadsOrnamentRight);
    }
    // getResources works on the detached root as well, and getResourceName gives the
    // package:type/name form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
