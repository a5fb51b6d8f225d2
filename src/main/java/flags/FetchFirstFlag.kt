package flags

import app.mixed.TaggedHolder
import com.launchdarkly.sdk.android.l0_2

suspend fun fetchFirstFlag(holder: TaggedHolder): Any? {
    // Throws ClassCastException if holder.extra is not an l0_2.
    val extra = holder.extra as l0_2
    return extra.d()
}
