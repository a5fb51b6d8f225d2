// Stand-in for react-native-svg's obfuscated helper class h1 (not served), on which the shrinker put two shared helpers: a value sink and a hash step.
package com.horcrux.svg

@Suppress("ClassName")
object h1_2 {
    /** Takes a value and does nothing with it; the callers go on or throw themselves. */
    @JvmStatic
    fun t(value: Any?) {
    }

    /** One step of a hash: (seed + hash of value) * multiplier, as CommonUtils.combineObjectHash. */
    @JvmStatic
    fun d(value: Int, seed: Int, multiplier: Int): Int {
        return (seed + Integer.hashCode(value)) * multiplier
    }
}
