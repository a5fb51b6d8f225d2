/*
 * Gathers thin top-level wrappers over Kotlin string extensions under one JVM class name. Each
 * function forwards to a single call and fixes its case sensitivity, missing-delimiter fallback or
 * mask-selected start index. Results match the underlying extension, including how it behaves on
 * empty input.
 */
@file:JvmName("StringsKt")

package app.stdlib.text

import kotlinx.collections.immutable.PersistentCollection

public fun A(sequence: CharSequence, char: Char): Boolean {
    return sequence.startsWith(char)
}

public fun B(text: String, prefix: String): Boolean {
    return text.startsWith(prefix)
}

public fun C(text: String, prefix: String, startIndex: Int): Boolean {
    return text.startsWith(prefix, startIndex)
}

/**
 * Returns the text after the first '$', so "a$b$c" gives "b$c". Without a '$' the whole text comes
 * back.
 */
public fun D(text: String): String {
    return text.substringAfter('$')
}

public fun E(text: String, delimiter: String): String {
    return text.substringAfter(delimiter)
}

/**
 * "archive.tar.gz" gives "gz". Text with no dot gives "" rather than itself.
 */
public fun F(text: String): String {
    return text.substringAfterLast('.', "")
}

/**
 * "dir/file.txt" gives "file.txt", and text with no slash gives "".
 */
public fun G(text: String): String {
    return text.substringAfterLast("/", "")
}

/**
 * Unlike F, text with no dot comes back whole.
 */
public fun H(text: String): String {
    return text.substringAfterLast(".")
}

public fun I(text: String, delimiter: Char): String {
    return text.substringAfterLast(delimiter)
}

public fun J(text: String, delimiter: Char): String {
    return text.substringBefore(delimiter)
}

public fun K(text: String, delimiter: String): String {
    return text.substringBefore(delimiter)
}

/**
 * "a.b.c" gives "a.b", and text with no dot gives "".
 */
public fun L(text: String): String {
    return text.substringBeforeLast(".", "")
}

public fun M(text: String, delimiter: Char): String {
    return text.substringBeforeLast(delimiter)
}

public fun N(text: String, delimiter: String): String {
    return text.substringBeforeLast(delimiter)
}

/**
 * Text of 23 characters or fewer comes back unchanged.
 */
public fun O(text: String): String {
    return text.takeLast(23)
}

public fun P(sequence: CharSequence, destination: PersistentCollection.Builder<Char>) {
    sequence.toCollection(destination)
}

/**
 * Uses the default "|" margin prefix and also removes a blank first and last line.
 */
public fun Q(text: String): String {
    return text.trimMargin()
}

public fun a(builder: StringBuilder, vararg strings: String) {
    builder.append(*strings)
}

public fun b(text: String, other: String): Boolean {
    return text.contains(other, ignoreCase = true)
}

public fun c(sequence: CharSequence, char: Char): Boolean {
    return sequence.contains(char)
}

public fun d(sequence: CharSequence, other: CharSequence): Boolean {
    return sequence.contains(other)
}

public fun e(text: String): String {
    return text.drop(1)
}

public fun f(text: String, suffix: String): Boolean {
    return text.endsWith(suffix, ignoreCase = true)
}

public fun g(sequence: CharSequence, char: Char): Boolean {
    return sequence.endsWith(char)
}

public fun h(text: String, suffix: String): Boolean {
    return text.endsWith(suffix)
}

/**
 * Two nulls compare equal, while null against any string is false.
 */
public fun i(text: String?, other: String?): Boolean {
    return text.equals(other, ignoreCase = false)
}

/**
 * Throws NoSuchElementException on an empty string.
 */
public fun j(text: String): Char {
    return text.first()
}

// The mask follows the default-argument convention: a set bit means that parameter takes its default.
public fun k(sequence: CharSequence, char: Char, startIndex: Int, mask: Int): Int {
    return sequence.indexOf(char, if (mask and 2 != 0) 0 else startIndex)
}

public fun l(sequence: CharSequence, string: String, startIndex: Int, mask: Int): Int {
    return sequence.indexOf(string, if (mask and 2 != 0) 0 else startIndex)
}

public fun m(sequence: CharSequence, char: Char, startIndex: Int, mask: Int): Int {
    // Mask bit 2 starts the backward search at the last index, which is -1 for empty input.
    return sequence.lastIndexOf(char, if (mask and 2 != 0) sequence.lastIndex else startIndex)
}

public fun n(sequence: CharSequence, string: String, startIndex: Int, mask: Int): Int {
    return sequence.lastIndexOf(string, if (mask and 2 != 0) sequence.lastIndex else startIndex)
}

/**
 * ("7", 3) gives "007", and text already that long is returned unchanged.
 */
public fun o(text: String, length: Int): String {
    return text.padStart(length, '0')
}

public fun p(text: String, thisOffset: Int, other: String, length: Int, ignoreCase: Boolean): Boolean {
    // The other string is always compared from its offset 0, and a region that runs past either
    // string yields false rather than an exception.
    return text.regionMatches(thisOffset, other, 0, length, ignoreCase)
}

public fun q(text: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean {
    return text.regionMatches(thisOffset, other, otherOffset, length)
}

public fun r(text: String, suffix: String): String {
    return text.removeSuffix(suffix)
}

/**
 * Quotes are stripped only when both ends have one, so "\"x\"" gives "x" while a lone quote
 * character stays.
 */
public fun s(text: String): String {
    return text.removeSurrounding("\"")
}

/**
 * A count of 0 gives "", and a negative count throws IllegalArgumentException.
 */
public fun t(text: String, count: Int): String {
    return text.repeat(count)
}

public fun u(text: String, oldChar: Char, newChar: Char): String {
    return text.replace(oldChar, newChar)
}

public fun v(text: String, oldValue: String, newValue: String): String {
    return text.replace(oldValue, newValue)
}

/**
 * Empty pieces are kept, so "a,,b" split on ',' gives "a", "" and "b".
 */
public fun w(sequence: CharSequence, delimiters: CharArray): List<String> {
    return sequence.split(*delimiters)
}

public fun x(sequence: CharSequence, delimiters: Array<String>): List<String> {
    return sequence.split(*delimiters)
}

public fun y(text: String, prefix: String): Boolean {
    return text.startsWith(prefix, ignoreCase = true)
}

public fun z(text: String, prefix: String, startIndex: Int): Boolean {
    return text.startsWith(prefix, startIndex, ignoreCase = true)
}
