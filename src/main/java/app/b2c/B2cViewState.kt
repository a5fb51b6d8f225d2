/*
 * Five singleton states with no data; because the base is sealed, a when over them can cover every
 * case without an else branch.
 */
package app.b2c

/**
 * The states B2CWebViewModel emits to B2CWebActivity.
 */
sealed class B2cViewState

internal object ProgressViewState : B2cViewState()
internal object LoginErrorViewState : B2cViewState()
internal object LoadingViewState : B2cViewState()
internal object LoginFailedViewState : B2cViewState()
internal object ReactivateAccountViewState : B2cViewState()
