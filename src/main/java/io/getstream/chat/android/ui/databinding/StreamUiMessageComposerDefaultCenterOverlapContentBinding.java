/*
 * Inflates the composer's recording overlay layout into a required parent and binds its playback,
 * stop, delete and complete images, timer and slider text views, waveform view and horizontal
 * guideline. The parent becomes the root returned by getRoot. Inflate then looks up nine IDs in a
 * fixed order, storing each in id before its search. The first one missing ends the sequence, and
 * its name goes into a NullPointerException.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.WaveformView;

public final class StreamUiMessageComposerDefaultCenterOverlapContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView recordingComplete;

  @NonNull
  public final ImageView recordingDelete;

  @NonNull
  public final ImageView recordingPlayback;

  @NonNull
  public final TextView recordingSlider;

  @NonNull
  public final ImageView recordingStop;

  @NonNull
  public final TextView recordingTimer;

  @NonNull
  public final WaveformView recordingWaveform;

  /**
   * Stores the eight views and the root without checking them; only inflate verifies first that
   * every ID exists.
   */
  public StreamUiMessageComposerDefaultCenterOverlapContentBinding(@NonNull View rootView,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView recordingComplete,
      @NonNull ImageView recordingDelete, @NonNull ImageView recordingPlayback,
      @NonNull TextView recordingSlider, @NonNull ImageView recordingStop,
      @NonNull TextView recordingTimer, @NonNull WaveformView recordingWaveform) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.recordingComplete = recordingComplete;
    this.recordingDelete = recordingDelete;
    this.recordingPlayback = recordingPlayback;
    this.recordingSlider = recordingSlider;
    this.recordingStop = recordingStop;
    this.recordingTimer = recordingTimer;
    this.recordingWaveform = recordingWaveform;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultCenterOverlapContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Null is rejected up front because the parent serves as both the inflation target and the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are inflated straight into the parent, which serves as the root.
    inflater.inflate(R.layout.stream_ui_message_composer_default_center_overlap_content, parent);
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent: with both
      // recordingStop and recordingTimer missing, the break comes at recordingStop and the timer
      // is never searched.
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(parent, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.recordingComplete;
      ImageView recordingComplete = ViewBindings.findChildViewById(parent, id);
      if (recordingComplete == null) {
        break missingId;
      }

      id = R.id.recordingDelete;
      ImageView recordingDelete = ViewBindings.findChildViewById(parent, id);
      if (recordingDelete == null) {
        break missingId;
      }

      id = R.id.recordingPlayback;
      ImageView recordingPlayback = ViewBindings.findChildViewById(parent, id);
      if (recordingPlayback == null) {
        break missingId;
      }

      id = R.id.recordingSlider;
      TextView recordingSlider = ViewBindings.findChildViewById(parent, id);
      if (recordingSlider == null) {
        break missingId;
      }

      id = R.id.recordingStop;
      ImageView recordingStop = ViewBindings.findChildViewById(parent, id);
      if (recordingStop == null) {
        break missingId;
      }

      id = R.id.recordingTimer;
      TextView recordingTimer = ViewBindings.findChildViewById(parent, id);
      if (recordingTimer == null) {
        break missingId;
      }

      id = R.id.recordingWaveform;
      WaveformView recordingWaveform = ViewBindings.findChildViewById(parent, id);
      if (recordingWaveform == null) {
        break missingId;
      }

      // verticalGuideline must be present for inflate to return, though the binding keeps only the
      // horizontal guideline.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(parent, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; the parent is passed in as the root.
      return new StreamUiMessageComposerDefaultCenterOverlapContentBinding(parent,
          horizontalGuideline, recordingComplete, recordingDelete, recordingPlayback,
          recordingSlider, recordingStop, recordingTimer, recordingWaveform);
    }
    // id holds the last ID assigned before the break, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
