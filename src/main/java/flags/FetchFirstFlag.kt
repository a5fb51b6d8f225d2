package flags

import app.mixed.TaggedHolder
import app.mixed.ValueHolder

suspend fun fetchFirstFlag(holder: TaggedHolder): Any? {
    // Throws ClassCastException if holder.extra is not an ValueHolder.
    val extra = holder.extra as ValueHolder
    return extra.d()
}
