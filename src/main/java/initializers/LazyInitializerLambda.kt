package initializers

/**
 * The initializer of one lazy value: asks [initializer] for the value numbered [index].
 */
class LazyInitializerLambda(
    private val initializer: FragmentArgsInitializer,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = initializer.initialize(index)
}
