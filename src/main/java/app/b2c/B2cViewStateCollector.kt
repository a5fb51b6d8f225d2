/*
 * Renders each B2cViewState on the B2C web activity. Depending on the state, it shows progress,
 * loads the login page, shows warning dialogs, or offers account reactivation. It can also return
 * a registration result and finish the activity. It is the collector B2cStateObserverCoroutine
 * passes to collectLatest, so it receives states in the order the login and URL-check coroutines
 * emit them.
 */
package app.b2c

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import app.util.requireNonNullMessage
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.adb2c.B2CWebActivity
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountDialogFragment

internal class B2cViewStateCollector(private val activity: B2CWebActivity) : suspend (B2cViewState) -> Unit {
    override suspend fun invoke(viewState: B2cViewState) {
        // States not matched below fall into the empty else branch and are ignored.
        when (viewState) {
            is ProgressViewState -> {
                activity.viewBinding.progressBar.isVisible = true
                // A fixed value of 30 is set while the login URL is being looked up.
                activity.viewBinding.progressBar.progress = 30
            }

            is OnboardingUrlSuccessViewState -> {
                val loginUrl = viewState.url
                activity.requireNonNullMessage("loginUrl: $loginUrl")
                activity.viewBinding.webView.loadUrl(loginUrl)
            }

            is LoginErrorViewState -> {
                val dialog = DialogAndQueryHelper.createAlertDialog(activity, activity)
                dialog.showWarning()
                dialog.setMessage(activity.getString(R.string.landing_login_page_error))
                dialog.setCancelable(true)
                dialog.show()
            }

            is AuthenticatedViewState -> {
                Intent().apply {
                    // RESULT_IS_REGISTER returns the user's registration flag to the caller
                    // through setResult, which runs before finish() so the result is delivered.
                    putExtra("RESULT_IS_REGISTER", viewState.user.isDoctorsRegistered)
                }.also {
                    activity.setResult(Activity.RESULT_OK, it)
                }
                activity.finish()
            }

            is UnregisteredDoctorViewState -> {
                Intent().apply {
                    // This user is the freshly constructed User from the login coroutine, so the
                    // extra holds that default object's registration flag.
                    putExtra("RESULT_IS_REGISTER", viewState.user.isDoctorsRegistered)
                }.also {
                    activity.setResult(Activity.RESULT_OK, it)
                }
                activity.finish()
            }

            is LoadingViewState -> {
                BaseActivity.showProgressDialogDefault(
                        activity,
                        message = activity.getString(R.string.loading_wait)
                )
            }

            is LoginFailedViewState -> {
                // The progress dialog opened for LoadingViewState is closed before the warning
                // dialog appears.
                activity.dismissProgressDialog()
                val dialog = DialogAndQueryHelper.createAlertDialog(activity, activity)
                dialog.showWarning()
                dialog.setMessage(activity.getString(R.string.landing_login_error))
                dialog.setCancelable(true)
                dialog.show()
                // Cookies are removed and flushed so the web view's next attempt starts without
                // the failed session's cookies; cookieManager may be null, in which case this is
                // skipped.
                activity.cookieManager?.apply {
                    removeAllCookies(null)
                    flush()
                }
                // The activity's current onboarding type is recorded again after the failed login.
                activity.trackOnboardingType(activity.onboardingType)
            }

            ReactivateAccountViewState -> {
                // The progress dialog is closed before the reactivation dialog is shown in its
                // place.
                activity.dismissProgressDialog()
                val modal = ReactivateAccountDialogFragment()
                modal.reactivationHandler = SplashDialogListener(activity, 0)
                modal.show(activity.supportFragmentManager, ReactivateAccountDialogFragment.TAG)
            }

            else -> { }
        }
    }
}
