package app.appointment

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions

/**
 * Helpers of the app's dependency graph (app.di) that other callers share.
 */
object ApplicationHelper {
    /** The value a provider hands out; a provider never hands out null. */
    @JvmStatic
    fun <T : Any> requireNonNull(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!

    /** The application behind a context the graph holds. */
    @JvmStatic
    fun getApplication(context: Context): Application = Contexts.getApplication(context)

    /** Checks the graph's context is set before a holder is built over it. */
    @JvmStatic
    fun initialize(context: Context?) {
        requireNonNull(context)
    }

    /** A logger under the given tag, made on first use. */
    @JvmStatic
    fun lazyLogger(owner: Any, tag: String): Lazy<app.logging3.TaggedLogger> = lazy { app.logging3.Logs.createLogger(tag) }
}
