package password

/**
 * The states ChangePasswordForgottenViewModel emits to ChangePasswordForgottenFragment: the
 * [ChangePasswordStatusViewState] signals and [ChangePasswordFailedViewState].
 */
abstract class ChangePasswordViewState
