/*
 * Wraps a FrameLayout the caller has already built as a ViewBinding: the constructor stores it,
 * getRoot returns it, and there is no inflate method here.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StreamUiItemPollResultsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public StreamUiItemPollResultsBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
