/*
 * Reports video renderer events by passing this listener and a status message to
 * AppUtilsKt.requireNonNullMessage. On the first rendered frame the message includes the size of
 * the renderer held in the holder's first field; a failed start sends a fixed message.
 */
package app.video;

import com.azure.android.communication.calling.RendererListener;
import com.azure.android.communication.calling.VideoStreamRenderer;

import app.toggle.VideoStreamHolder;

import app.util.AppUtilsKt;

public final class VideoRendererListener implements RendererListener {

    public final VideoStreamHolder videoStreamHolder;

    public VideoRendererListener(VideoStreamHolder videoStreamHolder) {
        this.videoStreamHolder = videoStreamHolder;
    }

    @Override
    public void onFirstFrameRendered() {
        // Assumes first holds a VideoStreamRenderer. Any other type throws ClassCastException,
        // and a null renderer throws NullPointerException.
        AppUtilsKt.requireNonNullMessage(this, "Video rendering at: " +
                ((VideoStreamRenderer) videoStreamHolder.first).getSize());
    }

    @Override
    public void onRendererFailedToStart() {
        // Unlike the first-frame callback, this path reads nothing from the holder, so it works
        // even when first is unset.
        AppUtilsKt.requireNonNullMessage(this, "Video failed to render");
    }
}
