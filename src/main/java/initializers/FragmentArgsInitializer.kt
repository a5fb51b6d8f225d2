package initializers

/**
 * Builds the value of the lazy numbered [index] when it is first read.
 */
fun interface FragmentArgsInitializer {
    fun initialize(index: Int): Any?
}
