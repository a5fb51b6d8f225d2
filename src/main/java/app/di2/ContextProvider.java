/*
 * Holds the application context, taken as the Hilt application class, for classes that need a
 * Context.
 */
package app.di2;

import android.content.Context;

import ph.com.bellano.doctor.common.base.Hilt_BaseApplication;

public final class ContextProvider {

    public final Context context;

    public ContextProvider(Hilt_BaseApplication context) {
        this.context = context;
    }
}
