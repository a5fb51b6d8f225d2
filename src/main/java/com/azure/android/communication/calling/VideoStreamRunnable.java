/*
 * Defers one of two view updates into a Runnable: the first constructor queues
 * VideoStreamRendererView.b with the renderer view and a VideoStreamView, the second queues
 * VideoStreamView.c with a Matrix.
 */
package com.azure.android.communication.calling;

import android.graphics.Matrix;

public final class VideoStreamRunnable implements Runnable {
    public final VideoStreamView view;
    // Either the owning renderer view (kind 0) or a transform matrix (kind 1).
    public final Object payload;
    /**
     * Set only by the two constructors, so it is always 0 or 1 and the default branch in run
     * always means the Matrix constructor was used.
     */
    public final int kind;

    public VideoStreamRunnable(VideoStreamRendererView rendererView, VideoStreamView view) {
        kind = 0;
        this.payload = rendererView;
        this.view = view;
    }

    public VideoStreamRunnable(VideoStreamView view, Matrix matrix) {
        kind = 1;
        this.view = view;
        this.payload = matrix;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoStreamRendererView.b((VideoStreamRendererView) this.payload, this.view);
                return;

            default:
                VideoStreamView.c(this.view, (Matrix)this.payload);
                return;
        }
    }
}
