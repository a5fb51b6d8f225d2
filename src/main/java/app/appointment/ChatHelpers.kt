package app.appointment

import dagger.internal.Preconditions

/**
 * Helpers that screens and the dependency graph share.
 */
object ChatHelpers {
    /** Checks a dependency the graph hands on was provided. */
    @JvmStatic
    fun <T : Any> checkProvided(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!
}
