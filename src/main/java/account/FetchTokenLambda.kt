package account

class FetchTokenLambda(
    private val authRepository: AuthRepository,
) {
    /**
     * Null when the body, data or "token" is missing; a non-map data or non-string token throws.
     */
    suspend operator fun invoke() = (authRepository.getStreamToken().body()?.data as Map<*, *>?)?.get("token") as String?
}
