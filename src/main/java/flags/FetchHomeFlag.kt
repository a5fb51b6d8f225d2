package flags

import cms.CmsRepository

suspend fun fetchHomeFlag(holder: CmsRepository): Any? {
    // Only the key "home" differs from the other fetchers.
    val extra = holder.remoteDataSource
    return extra.getBanners("home")
}
