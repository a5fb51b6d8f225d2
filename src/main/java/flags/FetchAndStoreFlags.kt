package flags

import ap.FlagStore
import app.mixed.TaggedHolder
import app.mixed.ValueHolder

// Stores the fetched list and returns it.
suspend fun fetchAndStoreFlags(holder: TaggedHolder): List<*> {
    val extra = holder.extra as ValueHolder
    val syncList = extra.g() as List<*>
    val store = holder.data as FlagStore
    // All casts run first, so a failing cast leaves the store untouched.
    store.b(syncList)
    return syncList
}
