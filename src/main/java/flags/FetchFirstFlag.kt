/*
 * Fetches the chat configuration from the remote source only and stores nothing locally.
 */
package flags

import cms.CmsRepository

suspend fun fetchFirstFlag(holder: CmsRepository): Any? {
    val extra = holder.remoteDataSource
    return extra.getChatConfiguration()
}
