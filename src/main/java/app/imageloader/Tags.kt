package app.imageloader

/** Holds a map of tags. */
data class Tags(val tags: Map<String, Any>) {

    /**
     * Shared instance for the no-tags case, wrapping an empty map.
     */
    companion object {
        /** An empty [Tags] object. */
        val Empty = Tags(emptyMap())
    }
}
