package mainstate

/**
 * What MainViewModel tells MainActivity: the signed-in account's approval, and where to go next.
 */
sealed interface MainState

/** The account is approved: the three work tabs open. */
object AccountApproved : MainState

/** The account waits for approval: only the profile tab opens. */
object AccountPending : MainState

enum class MainNavigation : MainState {
    Logout,
    OpenFeatureOptions,
}
