package ui.login.coroutines

import app.login.phoneverify.BaseViewState

/**
 * The email login's loading and outcome signals. Each constant is a distinct instance with no
 * fields of its own.
 */
class LoadingEvent private constructor() : BaseViewState() {
    companion object {
        @JvmField val SHOW = LoadingEvent()
        @JvmField val HIDE = LoadingEvent()
        @JvmField val LOGGED_IN = LoadingEvent()
        @JvmField val NOT_REGISTERED = LoadingEvent()
    }
}
