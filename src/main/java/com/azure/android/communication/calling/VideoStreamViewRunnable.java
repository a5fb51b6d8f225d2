/*
 * Wraps a FrameLayout and a kind in a Runnable that, when run, passes the view to one of three
 * static methods on VideoStreamView or VideoStreamRendererView.
 */
package com.azure.android.communication.calling;

import android.widget.FrameLayout;

public final class VideoStreamViewRunnable implements Runnable {
    /**
     * Kinds 0 and 1 need a VideoStreamView and any other kind a VideoStreamRendererView, or the
     * cast in run throws ClassCastException.
     */
    public final FrameLayout view;
    // Selects the view type and the action run on it.
    public final int kind;

    public VideoStreamViewRunnable(FrameLayout view, int kind) {

        this.kind = kind;

        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoStreamView.a((VideoStreamView) this.view);
                return;
            case 1:
                VideoStreamView.b((VideoStreamView) this.view);
                return;
            default:
                VideoStreamRendererView.a((VideoStreamRendererView) this.view);
                return;
        }
    }
}
