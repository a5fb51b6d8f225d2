/*
 * Builds new maps from a map minus one key or plus a list of pairs, and bulk-puts pairs into a
 * persistent map builder from an iterable, a sequence or an array. When a key repeats, the later
 * pair overwrites the earlier value.
 */
@file:JvmName("MapsKt")

package app.stdlib.collections

import kotlinx.collections.immutable.PersistentMap
import kotlin.sequences.Sequence

public fun a(map: Map<String, Any?>, key: String): Map<String, Any?> {
    return map.minus(key)
}

public fun b(map: Map<Any?, Any?>, pairs: ArrayList<Pair<Any?, Any?>>): Map<Any?, Any?> {
    return map.plus(pairs)
}

public fun c(builder: PersistentMap.Builder<Any?, Any?>, pairs: Iterable<Pair<Any?, Any?>>) {
    builder.putAll(pairs)
}

public fun d(builder: PersistentMap.Builder<Any?, Any?>, pairs: Sequence<Pair<Any?, Any?>>) {
    builder.putAll(pairs)
}

public fun e(builder: PersistentMap.Builder<Any?, Any?>, pairs: Array<Pair<Any?, Any?>>) {
    builder.putAll(pairs)
}
