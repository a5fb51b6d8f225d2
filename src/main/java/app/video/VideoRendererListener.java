package app.video;

import com.azure.android.communication.calling.RendererListener;
import com.azure.android.communication.calling.VideoStreamRenderer;

import app.toggle.ToggleStore;

import app.util.AppUtilsKt;

public final class VideoRendererListener implements RendererListener {

    public final ToggleStore videoStreamHolder;

    public VideoRendererListener(ToggleStore videoStreamHolder) {
        this.videoStreamHolder = videoStreamHolder;
    }

    @Override
    public void onFirstFrameRendered() {
        // Assumes handle holds a VideoStreamRenderer. Any other type throws ClassCastException,
        // and a null handle throws NullPointerException.
        AppUtilsKt.requireNonNullMessage(this, "Video rendering at: " +
                ((VideoStreamRenderer) videoStreamHolder.handle).getSize());
    }

    @Override
    public void onRendererFailedToStart() {
        AppUtilsKt.requireNonNullMessage(this, "Video failed to render");
    }
}
