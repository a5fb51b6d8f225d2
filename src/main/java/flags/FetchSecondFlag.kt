/*
 * Fetches hospitals from the remote source only and stores nothing locally.
 */
package flags

import cms.CmsRepository

suspend fun fetchSecondFlag(holder: CmsRepository): Any? {
    val extra = holder.remoteDataSource
    return extra.getHospitals()
}
