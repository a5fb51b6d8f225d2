package flags

import app.mixed.TaggedHolder
import app.mixed.ValueHolder

suspend fun fetchHomeFlag(holder: TaggedHolder): Any? {
    // Same cast as the other fetchers; only the key "home" differs.
    val extra = holder.extra as ValueHolder
    return extra.c("home")
}
