/*
 * Emits an EmailValidation for the given email. If it differs from the stored address, it is
 * checked against Android's email pattern and reported as unverified; if it equals the stored
 * address, that address is checked and its stored verification flag is kept.
 */
package app.onboarding

import android.util.Patterns
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel

class ValidateEmail(
    private val model: OnboardingProfileInfoViewModel,
    private val email: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val info =
            model.getOnboardingProfileInfo()
        if (info.emailAddress != email) {
            model.eventFlow.emit(
                EmailValidation(
                    isEmailValid = Patterns.EMAIL_ADDRESS.matcher(
                        email
                    ).matches(),
                    isEmailVerified = false
                )
            )
        } else {
            // Here email equals info.emailAddress, so matching either string gives the same
            // validity.
            model.eventFlow.emit(
                EmailValidation(
                    isEmailValid = Patterns.EMAIL_ADDRESS.matcher(
                        info.emailAddress
                    ).matches(),
                    isEmailVerified = info.isVerifiedEmailAddress
                )
            )
        }
    }
}
