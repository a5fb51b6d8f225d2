/*
 * Exposes standard-library sequence operations as top-level functions compiled into one JVM class.
 * Each function is a single delegation to the matching extension, with callback objects passed in
 * as the selector, transform or action.
 */
@file:JvmName("SequencesKt")

package app.stdlib.sequences

import callback.OnEachFunction
import coroutine.CoroutineHelper
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.`DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1`
import model.FilteredItem
import selector.DistinctBySelector

public fun a(sequence: Sequence<Any?>, selector: DistinctBySelector): Sequence<Any?> {
    return sequence.distinctBy(selector)
}

public fun b(sequence: Sequence<*>): Sequence<FilteredItem> {
    return sequence.filterIsInstance(FilteredItem::class.java)
}

/**
 * With only a next function, the sequence keeps calling it until it returns null, and the result
 * can be iterated just once.
 */
public fun c(nextFunction: `DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1`): Sequence<Any> {
    return generateSequence<Any>(nextFunction)
}

// The mask follows the default-argument convention: a set bit means that parameter takes its default.
public fun d(sequence: Sequence<Any?>, separator: String, transform: CoroutineHelper?, mask: Int): String {
    // The masks are traced as follows: mask 1 swaps in ", " as the separator, mask 8 picks limit
    // -1 so every element is joined, and mask 32 drops the transform.
    val usedSeparator = if (mask and 1 != 0) ", " else separator
    val limit = if (mask and 8 != 0) -1 else 0
    val usedTransform = if (mask and 32 != 0) null else transform
    return sequence.joinToString(usedSeparator, limit = limit, transform = usedTransform)
}

/**
 * The action runs lazily for each element as the returned sequence is iterated, not when this is
 * called.
 */
public fun e(sequence: Sequence<Any?>, action: OnEachFunction): Sequence<Any?> {
    return sequence.onEach(action)
}
