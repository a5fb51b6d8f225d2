/*
 * Wraps a context and an AsyncResult callback in a Runnable so the pair can be queued and later
 * handed to one of two static handlers chosen by kind.
 */
package com.azure.android.communication.calling;

import android.content.Context;
import vm.AsyncResult;

public final class CallClientTask implements Runnable {
    public final Context context;
    public final AsyncResult callback;
    // Selects which handler is run.
    public final int kind;

    public CallClientTask(Context context, AsyncResult callback, int kind) {

        this.kind = kind;

        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only kind 0 is matched; any other value, such as 1 or -1, runs CallClient$6.b.
        switch (this.kind) {
            case 0:
                CallClient$5.b(this.context, this.callback);
                return;
            default:
                CallClient$6.b(this.context, this.callback);
                return;
        }
    }
}
