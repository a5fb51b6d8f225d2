// Stand-in for the LaunchDarkly SDK's evaluation context: kind, key, name, anonymity and attributes.
package com.launchdarkly.sdk

class LDContext private constructor(
    val kind: ContextKind,
    val key: String,
    val name: String?,
    val isAnonymous: Boolean,
    private val attributes: Map<String, LDValue>
) {
    /**
     * Only builder-set attributes are found, so "key" or "name" give null here; the SDK returns
     * those built-in attributes too.
     */
    fun getValue(attribute: String): LDValue = attributes[attribute] ?: LDValue.ofNull()

    class Builder internal constructor(private val kind: ContextKind, private val key: String) {
        private var name: String? = null
        private var anonymous = false
        private val attributes = LinkedHashMap<String, LDValue>()

        fun name(name: String?): Builder = apply { this.name = name }
        fun anonymous(anonymous: Boolean): Builder = apply { this.anonymous = anonymous }
        fun set(attribute: String, value: LDValue): Builder = apply { attributes[attribute] = value }
        fun build(): LDContext = LDContext(kind, key, name, anonymous, LinkedHashMap(attributes))
    }

    companion object {
        @JvmStatic
        fun builder(kind: ContextKind, key: String): Builder = Builder(kind, key)

        @JvmStatic
        fun create(key: String): LDContext = builder(ContextKind.DEFAULT, key).build()
    }
}
