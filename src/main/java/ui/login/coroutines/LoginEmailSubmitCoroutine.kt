/*
 * Runs one login attempt on the view model's events flow: it emits SHOW, suspends on the
 * repository login, emits HIDE, then emits exactly one outcome.
 */
package ui.login.coroutines

import analytics.AnalyticsEvent
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailViewModel

/**
 * Logs in with e-mail and password and emits the resulting view states.
 */
class LoginEmailSubmitCoroutine(
    private val viewModel: LoginEmailViewModel,
    private val email: String,
    private val password: String
) {

    suspend fun submit() {
        viewModel.events.emit(LoadingEvent.SHOW)

        val (status, message, user) = viewModel.authRepository.login(
            email = email, password = password
        )

        // HIDE is emitted before branching, so loading is dismissed for every outcome, including
        // failure.
        viewModel.events.emit(LoadingEvent.HIDE)

        if (status) {

            // A successful call with a null user or an unregistered doctor ends in NOT_REGISTERED,
            // and only registered users are tracked.
            if (user != null && user.isDoctorsRegistered) {

                viewModel.adjustHelper.trackEvent(
                    AnalyticsEvent.LOGIN_EMAIL,
                    user.id
                )

                viewModel.events.emit(LoadingEvent.LOGGED_IN)

            } else {

                viewModel.events.emit(LoadingEvent.NOT_REGISTERED)

            }

        } else {

            viewModel.events.emit(LoginFailedViewState(message))

        }
    }
}
