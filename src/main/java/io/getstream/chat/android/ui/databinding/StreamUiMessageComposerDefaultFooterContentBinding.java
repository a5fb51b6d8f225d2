/*
 * Pairs a root view with its AppCompatCheckBox as a ViewBinding. Both come from the caller through
 * the constructor, since there is no inflate method, and getRoot returns the root.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class StreamUiMessageComposerDefaultFooterContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  public StreamUiMessageComposerDefaultFooterContentBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
