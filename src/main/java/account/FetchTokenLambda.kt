/*
 * Extracts the "token" entry from the stream-token response data, or returns null.
 */
package account

class FetchTokenLambda(
    private val authRepository: AuthRepository,
) : suspend () -> String? {
    override suspend operator fun invoke() = (authRepository.getStreamToken().body()?.data as Map<*, *>?)?.get("token") as String?
}
