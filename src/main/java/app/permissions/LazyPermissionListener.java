/*
 * Forwards each of the four permission callbacks to a PermissionListener. That listener is built
 * by a PermissionDelegateInitializer only when the first callback arrives.
 */
package app.permissions;

import android.content.Context;

import initializers.PermissionDelegateInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

import permission.PermissionListener;

/**
 * A wrapper that lazily delegates the execution to the underlying [PermissionListener] instance.
 */
public final class LazyPermissionListener implements PermissionListener {
    /**
     * kotlin.LazyKt.lazy with no mode is synchronized, so concurrent first callbacks still build a
     * single delegate. Every later callback reuses that delegate.
     */
    public final Lazy delegate;

    public LazyPermissionListener(Context context) {
        // The context and this wrapper go to the initializer, which does not run until the first
        // getValue() call.
        this.delegate = LazyKt.lazy(new PermissionDelegateInitializer(5, context, this));
    }

    @Override
    public final void onPermissionDenied() {
        ((PermissionListener) this.delegate.getValue()).onPermissionDenied();
    }

    @Override
    public final void onPermissionGranted() {
        ((PermissionListener) this.delegate.getValue()).onPermissionGranted();
    }

    @Override
    public final void onPermissionRationale() {
        ((PermissionListener) this.delegate.getValue()).onPermissionRationale();
    }

    @Override
    public final void onPermissionRequested() {
        ((PermissionListener) this.delegate.getValue()).onPermissionRequested();
    }
}
