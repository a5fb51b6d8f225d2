package app.login.phoneverify

/**
 * The states the phone verification and email login view models emit to their fragments.
 */
abstract class BaseViewState
