// Stand-in for the LaunchDarkly SDK's JSON value: wraps a string, boolean, number or null.
package com.launchdarkly.sdk

class LDValue private constructor(private val value: Any?) {
    fun isNull(): Boolean = value == null
    fun stringValue(): String? = value as? String
    fun booleanValue(): Boolean = value as? Boolean ?: false
    fun doubleValue(): Double = (value as? Number)?.toDouble() ?: 0.0
    fun intValue(): Int = (value as? Number)?.toInt() ?: 0
    /**
     * Strings come out bare here; the SDK's toString gives JSON, with quotes.
     */
    override fun toString(): String = value.toString()
    override fun equals(other: Any?): Boolean = other is LDValue && other.value == value
    override fun hashCode(): Int = value?.hashCode() ?: 0

    companion object {
        @JvmStatic fun ofNull(): LDValue = LDValue(null)
        @JvmStatic fun of(value: String?): LDValue = LDValue(value)
        @JvmStatic fun of(value: Boolean): LDValue = LDValue(value)
        @JvmStatic fun of(value: Int): LDValue = LDValue(value)
        @JvmStatic fun of(value: Double): LDValue = LDValue(value)
    }
}
