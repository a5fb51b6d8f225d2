// Stand-in for Room 2.6's RelationUtil (Room 2.4.2 here has none): splits a relation key map into chunks SQLite can bind.
package androidx.room.util

import androidx.collection.ArrayMap

object RelationUtil {
    private const val MAX_BIND_PARAMETER_CNT = 999

    /**
     * Calls [fetchBlock] with chunks of at most 999 keys of [map]. For single values the chunk's
     * results are copied back into [map]; for collections the block appends to the shared lists.
     */
    @JvmStatic
    fun <K : Any, V> recursiveFetchArrayMap(
        map: ArrayMap<K, V>,
        isRelationCollection: Boolean,
        fetchBlock: (ArrayMap<K, V>) -> Unit
    ) {
        val chunk = ArrayMap<K, V>(MAX_BIND_PARAMETER_CNT)
        var count = 0
        val size = map.size
        for (i in 0 until size) {
            if (isRelationCollection) {
                chunk[map.keyAt(i)] = map.valueAt(i)
            } else {
                chunk[map.keyAt(i)] = null
            }
            count++
            if (count == MAX_BIND_PARAMETER_CNT) {
                fetchBlock(chunk)
                if (!isRelationCollection) map.putAll(chunk as Map<K, V>)
                chunk.clear()
                count = 0
            }
        }
        if (count > 0) {
            fetchBlock(chunk)
            if (!isRelationCollection) map.putAll(chunk as Map<K, V>)
        }
    }
}
