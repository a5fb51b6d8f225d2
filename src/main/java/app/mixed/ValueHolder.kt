package app.mixed

/**
 * Holds one value, set at construction or afterwards, for a caller that hands it on: the
 * application, an API client, a remote source or a repository.
 */
class ValueHolder() {
    @JvmField
    var a: Any? = null

    constructor(value: Any?) : this() {
        a = value
    }
}
