package flags

import app.mixed.TaggedHolder
import com.launchdarkly.sdk.android.l0_2

suspend fun fetchHomeFlag(holder: TaggedHolder): Any? {
    // Same cast as the other fetchers; only the key "home" differs.
    val extra = holder.extra as l0_2
    return extra.c("home")
}
