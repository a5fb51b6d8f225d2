/*
 * Wraps a ConstraintLayout the caller has already built as a ViewBinding: the constructor stores
 * it and getRoot returns it, and there is no inflate method to create the view here.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StreamUiPinnedMessageListLoadingMoreViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public StreamUiPinnedMessageListLoadingMoreViewBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
