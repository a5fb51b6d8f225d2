package concurrent

/**
 * Custom keys with their values, each key and value cut to [maxLength] characters, at most 64
 * keys.
 */
class BoundedBuffer(private val maxLength: Int) {
    private val keys = HashMap<String, String>()

    @Synchronized
    fun getKeys(): Map<String, String> = HashMap(keys)

    /** Sets [key] to [value]; false when nothing changed or the map is full. */
    @Synchronized
    fun update(key: String, value: String?): Boolean {
        val sanitizedKey = key.trim().take(maxLength)
        val sanitizedValue = value?.trim()?.take(maxLength) ?: ""
        if (keys.size >= 64 && !keys.containsKey(sanitizedKey)) {
            return false
        }
        if (keys[sanitizedKey] == sanitizedValue) {
            return false
        }
        keys[sanitizedKey] = sanitizedValue
        return true
    }
}
