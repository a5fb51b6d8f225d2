package password

/**
 * Readable names of the three FlagsNone constants, in the order a password change emits them.
 */
object ChangePasswordStatusViewState {
    @JvmField val LOADING: FlagsNone = FlagsNone.INSTANCE
    @JvmField val LOADED: FlagsNone = FlagsNone.SECOND_INSTANCE
    @JvmField val SUCCESS: FlagsNone = FlagsNone.THIRD_INSTANCE
}
