package flags

import cms.CmsRepository

// Stores the fetched list and returns it.
suspend fun fetchAndStoreFlags(holder: CmsRepository): List<*> {
    val extra = holder.remoteDataSource
    val syncList = extra.getSpecializations()
    val store = holder.localDataSource
    // A failed fetch throws before the store is touched.
    store.syncSpecializations(syncList)
    return syncList
}
