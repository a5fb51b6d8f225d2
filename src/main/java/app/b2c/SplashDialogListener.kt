package app.b2c

import ph.com.bellano.doctor.ui.adb2c.B2CWebActivity

/**
 * The reactivate dialog's listener on the B2C screen: once the dialog is done, the screen closes
 * and the user is back where the sign-in started.
 */
internal class SplashDialogListener(
    private val activity: B2CWebActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
