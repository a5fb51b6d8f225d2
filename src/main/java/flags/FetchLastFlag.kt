/*
 * Fetches medical associations from the remote source only and stores nothing locally.
 */
package flags

import cms.CmsRepository

suspend fun fetchLastFlag(holder: CmsRepository): Any? {
    val extra = holder.remoteDataSource
    return extra.getMedicalAssociations()
}
