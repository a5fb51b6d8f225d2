/*
 * Wraps standard-library collection helpers for bulk add and remove, reversing, averaging, binary
 * search, joining to text, min and max, and conversion to arrays and sets. The two join wrappers
 * take a mask whose set bits restore the library default for an argument.
 */
@file:JvmName("CollectionsKt")

package app.stdlib.collections

import kotlinx.collections.immutable.PersistentSet
import kotlin.sequences.Sequence
import okio.ByteString

public fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

public fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

public fun c(collection: MutableCollection<Any?>, elements: Array<out Any?>) {
    collection.addAll(elements)
}

public fun d(list: ArrayList<Any?>): List<Any?> {
    // asReversed gives a view rather than a copy, so later changes to list show through it in
    // reverse order.
    return list.asReversed()
}

public fun e(list: ArrayList<Float>): Double {
    // An empty list averages to NaN.
    return list.average()
}

public fun f(list: List<ByteString?>, element: ByteString): Int {
    // The list must be sorted ascending with nulls first; a miss returns -(insertion point) - 1,
    // so an element that belongs before index 0 gives -1.
    return list.binarySearch(element)
}

public fun g(iterable: Iterable<Any?>): Int {
    // Returns the size of any Collection and 10 for other iterables.
    return iterable.collectionSizeOrDefault(10)
}

public fun h(list: List<Any?>): List<Any?> {
    // Returns a new list without the last element; an empty list gives an empty list.
    return list.dropLast(1)
}

public fun i(iterable: Iterable<Any?>): Any? {
    // Returns the second element, and fewer than two elements throw IndexOutOfBoundsException.
    return iterable.elementAt(1)
}

public fun j(iterable: Iterable<Any?>, destination: MutableCollection<in Any>) {
    iterable.filterNotNullTo(destination)
}

// Set bits of mask replace the matching argument with the default of joinTo.
public fun k(
    iterable: Iterable<Any?>,
    buffer: Appendable,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int
): Appendable {
    val truncated: CharSequence? = if ((mask and 32) != 0) "..." else null
    // Bits 2, 4 and 8 select the default separator, prefix and postfix, bit 16 picks limit -1 over
    // 0, and bit 64 drops transform. When a bit is clear, a null string throws
    // NullPointerException. Mask 94 on [1, 2] appends 1, 2.
    return iterable.joinTo(
        buffer,
        if ((mask and 2) != 0) ", " else separator!!,
        if ((mask and 4) != 0) "" else prefix!!,
        if ((mask and 8) != 0) "" else postfix!!,
        if ((mask and 16) != 0) -1 else 0,
        truncated ?: "...",
        if ((mask and 64) != 0) null else transform
    )
}

// Set bits of mask replace the matching argument with the default of joinToString.
public fun l(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int
): String {
    val truncated: CharSequence? = if ((mask and 16) != 0) "..." else null
    // This uses the same scheme one bit lower: 1, 2 and 4 for the strings, 8 for limit -1 and 32
    // for transform, so mask 47 on [1, 2] gives 1, 2.
    return iterable.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else 0,
        truncated ?: "...",
        if ((mask and 32) != 0) null else transform
    )
}

public fun <T : Comparable<T>> m(list: ArrayList<T>): T {
    // Throws NoSuchElementException on an empty list, while minOrNull below returns null instead.
    return list.max()
}

public fun <T : Comparable<T>> n(list: ArrayList<T>): T? {
    return list.minOrNull()
}

public fun o(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    iterable.removeAll(predicate)
}

public fun p(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.removeAll(elements)
}

public fun q(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.removeAll(elements)
}

public fun r(collection: MutableCollection<Any?>, elements: Array<out Any?>) {
    collection.removeAll(elements)
}

public fun s(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

public fun t(list: ArrayList<Any?>) {
    // Does nothing on an empty list.
    list.removeLastOrNull()
}

public fun u(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) {
    builder.retainAll(elements)
}

public fun v(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    // Keeps only the elements for which predicate is true.
    iterable.retainAll(predicate)
}

public fun w(list: ArrayList<Float>): FloatArray {
    return list.toFloatArray()
}

public fun x(list: ArrayList<Any?>): HashSet<Any?> {
    // Duplicates collapse to one entry.
    return list.toHashSet()
}

// The standard library's collectionSizeOrDefault is internal to it.
private fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int = if (this is Collection<*>) this.size else default
