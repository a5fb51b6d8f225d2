/*
 * Wraps a FrameLayout the caller has already built as a ViewBinding: the constructor keeps it and
 * getRoot returns it, and no inflate method is provided here.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StreamUiItemPollShowAllOptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public StreamUiItemPollShowAllOptionsBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
