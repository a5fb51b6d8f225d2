// Stand-in for the LaunchDarkly SDK's context kind (com.launchdarkly.sdk, not served by the registry).
package com.launchdarkly.sdk

class ContextKind private constructor(private val name: String) {
    override fun toString(): String = name
    override fun equals(other: Any?): Boolean = other is ContextKind && other.name == name
    override fun hashCode(): Int = name.hashCode()

    companion object {
        @JvmField
        val DEFAULT = ContextKind("user")

        @JvmStatic
        fun of(name: String): ContextKind = if (name == "user") DEFAULT else ContextKind(name)
    }
}
