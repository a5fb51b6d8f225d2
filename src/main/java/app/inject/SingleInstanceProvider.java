/*
 * Wraps a Provider so that its get runs at most once and every later call returns the cached
 * object. of avoids double wrapping. get uses double-checked locking on volatile fields and drops
 * the delegate once a value is stored. Instances must come from of, which sets the sentinel: a
 * directly constructed one holds null, so get would return null without calling any delegate.
 */
package app.inject;

import javax.inject.Provider;

public final class SingleInstanceProvider implements Provider {

    /**
     * The sentinel lets a null result from the delegate be cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;

    public volatile Object instance;

    public static Provider of(Provider provider) {
        boolean alreadyScoped;
        // Already-memoizing providers are returned unchanged, so wrapping twice adds no layer.
        if (provider instanceof SingleInstanceProvider) {
            alreadyScoped = true;
        } else {
            alreadyScoped = false;
        }

        if (alreadyScoped) {
            return provider;
        } else {
            SingleInstanceProvider scoped = new SingleInstanceProvider();
            scoped.instance = UNINITIALIZED;
            scoped.delegate = provider;
            return (Provider) scoped;
        }
    }

    public Object get() {
        // This lock-free fast path relies on instance being volatile, so a value stored by another
        // thread is seen fully built.
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the value while
                // this one waited.
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // The lock is reentrant, so the delegate may call get on this same object
                    // while building. If that nested call stored a different value, the mismatch
                    // is reported rather than overwritten.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + current
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // Releasing the delegate is safe because instance is no longer the sentinel,
                    // so the delegate is never read again.
                    this.delegate = null;
                }
            }
        }

        return result;
    }
}
