/*
 * Passes system memory callbacks and network connectivity on to an ImageLoader that it holds only
 * weakly. Memory trims reach the loader's memory cache and bitmap pool, and connectivity changes
 * update isOnline. When any callback finds that the loader has been collected, the observer shuts
 * down once, unregistering its component callbacks and stopping its network observer. If network
 * observation is turned off, lacks its permission or fails to start, a ChatViewUtils observer is
 * used in its place.
 */
package app.imageloader2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import app.cache.CacheBundle;
import app.chat.bridge.ChatViewUtils;
import imageloader.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;

import network.ConnectivityObserver;
import network.NetworkObserver;
import network.UserTokenProvider;

public final class MemoryTrimObserver implements ComponentCallbacks2, NetworkObserver {
    public final Context context;
    /**
     * Volatile so a value written by the connectivity callback is seen by readers on other
     * threads.
     */
    public volatile boolean isOnline;
    public final AtomicBoolean isShutdown;
    /**
     * Weak so this observer does not keep the loader alive; a null get() is the signal to shut
     * down.
     */
    public final WeakReference imageLoaderRef;
    public final UserTokenProvider networkObserver;

    public MemoryTrimObserver(ImageLoader imageLoader, Context context, boolean enableNetworkObserver) {
        this.context = context;
        this.imageLoaderRef = new WeakReference<>(imageLoader);
        UserTokenProvider networkObserver;
        if (enableNetworkObserver) {
            // Throws NullPointerException for a null loader before any connectivity observer is
            // built; this check runs only when network observation is enabled.
            imageLoader.getClass();
            ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(context, ConnectivityManager.class);
            // 0 is PackageManager.PERMISSION_GRANTED; without a ConnectivityManager or the
            // network-state permission, ChatViewUtils is used.
            if (connectivityManager != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    // Construction errors are caught so a failing connectivity service leads to
                    // ChatViewUtils instead of a crash.
                    networkObserver = new ConnectivityObserver(connectivityManager, this);
                } catch (Exception e) {
                    networkObserver = new ChatViewUtils();
                }
            } else {
                networkObserver = new ChatViewUtils();
            }
        } else {
            networkObserver = new ChatViewUtils();
        }
        this.networkObserver = networkObserver;
        // Seeded from networkObserver.isEnabled() so isOnline has a value before the first
        // connectivity callback.
        this.isOnline = this.networkObserver.isEnabled();
        this.isShutdown = new AtomicBoolean(false);
    }

    public final void shutdown() {
        // getAndSet lets only the first of any number of callers, concurrent or repeated, run the
        // teardown.
        if (this.isShutdown.getAndSet(true)) {
            return;
        }
        this.context.unregisterComponentCallbacks(this);
        this.networkObserver.shutdown();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        ImageLoader imageLoader = (ImageLoader) this.imageLoaderRef.get();
        // The configuration itself is ignored; the call only checks whether the loader is still
        // alive.
        if (imageLoader != null) {
            return;
        }
        shutdown();
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public final void onLowMemory() {
        // Level 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, the strongest trim.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int level) {
        Unit unit;
        ImageLoader imageLoader = (ImageLoader) this.imageLoaderRef.get();
        if (imageLoader != null) {
            Lazy lazy = imageLoader.cacheBundle;
            if (lazy != null) {
                // getValue on the Lazy builds the bundle if it has not been built yet.
                CacheBundle cacheBundle = (CacheBundle) lazy.getValue();
                if (cacheBundle != null) {
                    cacheBundle.memoryCache.trimMemory(level);
                    cacheBundle.bitmapPool.trimMemory(level);
                }
            }
            // A non-null unit records that the loader was present; null means it was collected and
            // leads to shutdown below.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            shutdown();
        }
    }

    @Override
    public final void onConnectivityChange(boolean isOnline) {
        ImageLoader imageLoader = (ImageLoader) this.imageLoaderRef.get();
        // A collected loader ends observation, and the new state is not stored.
        if (imageLoader == null) {
            shutdown();
            return;
        }
        this.isOnline = isOnline;
    }
}
