/*
 * Looks up a user by the fixed email and returns the repository's string result.
 */
package account

class LookupUserLambda(
    private val authRepository: AuthRepository,
    private val email: String,
) : suspend () -> String {
    override suspend operator fun invoke() = authRepository.lookupUser(email)
}
