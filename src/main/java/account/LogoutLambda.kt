package account

import app.model.AppointmentCancel

class LogoutLambda(
    private val authRepository: AuthRepository,
) : suspend () -> Triple<Boolean, String, List<AppointmentCancel>> {
    /**
     * Deletes the signed-in account (medapp/users/me): success, a message, and the upcoming
     * appointments that stand in the way.
     */
    override suspend operator fun invoke() = authRepository.deleteAccount()
}
