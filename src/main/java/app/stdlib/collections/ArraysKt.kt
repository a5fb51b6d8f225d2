/*
 * Wraps standard-library array helpers for copying between primitive or object arrays, filling,
 * dropping nulls, joining to text, and sorting a leading part ascending, descending or by
 * comparator. Some copy and join wrappers take a bit mask whose set bits make them ignore the
 * passed value and use the library default for that argument.
 */
@file:JvmName("ArraysKt")

package app.stdlib.collections

import java.io.IOException
private typealias Symbol = Any

/**
 * copyInto copies source[startIndex until endIndex] to destination from destinationOffset on, and
 * throws IndexOutOfBoundsException if either range leaves its array; the same holds for every copy
 * wrapper here.
 */
public fun a(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun b(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun c(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * With no offset given, copying starts at destination index 0.
 */
public fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copies all of source, so destination needs destinationOffset + source.size slots.
 */
public fun f(source: FloatArray, destination: FloatArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// Set bits of mask replace the matching argument with the default of copyInto.
public fun g(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int) {
    // The start index is always 0, so mask 10 copies the whole source to destination index 0,
    // while mask 0 copies source[0 until endIndex] to destinationOffset.
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

public fun h(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// Set bits of mask replace the matching argument with the default of copyInto.
public fun i(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, mask: Int): Array<Any?> {
    // copyInto returns destination itself, which is passed back.
    return source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

public fun j(array: IntArray, element: Int) {
    array.fill(element)
}

public fun k(array: LongArray) {
    // Sets every byte of each element to 0x80.
    array.fill(-9187201950435737472L)
}

public fun l(array: Array<Any?>, element: Symbol) {
    array.fill(element)
}

public fun m(array: Array<out Any?>, destination: MutableCollection<in Any>) {
    // Non-null elements are added in array order and nulls are skipped.
    array.filterNotNullTo(destination)
}

public fun n(array: Array<out Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // The separator stays at its default, so [1, null] with a null transform appends <1, null>.
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

@Throws(IOException::class)
public fun o(array: ByteArray, transform: ((Byte) -> CharSequence)?): String {
    // With an empty separator, bytes 1 and 2 give 12.
    return array.joinToString("", transform = transform)
}

public fun p(array: IntArray): String {
    // [1, 2, 3] gives 1, 2, 3 and an empty array gives an empty string.
    return array.joinToString(", ")
}

// Set bits of mask replace the matching argument with the default of joinToString; limit and
// truncated are not taken, so they keep its defaults.
public fun q(
    array: Array<out Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int
): String {
    val truncated: CharSequence? = if ((mask and 16) != 0) "..." else null
    // Bits 1, 2 and 4 select the default separator, prefix and postfix, and bit 32 drops
    // transform. When a bit is clear, a null string throws NullPointerException. Mask 7 on [1, 2]
    // gives 1, 2.
    return array.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        -1,
        truncated ?: "...",
        if ((mask and 32) != 0) null else transform
    )
}

public fun r(array: FloatArray, size: Int) {
    // Sorts indices 0 until size in place, and a size above array.size throws
    // IndexOutOfBoundsException; the other size-bounded sorts use the same range.
    array.sort(0, size)
}

public fun s(array: IntArray, size: Int) {
    array.sort(0, size)
}

public fun t(array: LongArray, size: Int) {
    array.sort(0, size)
}

public fun u(array: FloatArray, size: Int) {
    array.sortDescending(0, size)
}

public fun v(array: IntArray, size: Int) {
    array.sortDescending(0, size)
}

public fun w(array: LongArray, size: Int) {
    array.sortDescending(0, size)
}

public fun x(array: Array<Any?>, comparator: Comparator<in Any?>, size: Int) {
    array.sortWith(comparator, 0, size)
}

public fun y(array: Array<out Any?>, comparator: Comparator<in Any?>): List<Any?> {
    return array.sortedWith(comparator)
}
