package account

class UpdateProfileLambda(
    private val authRepository: AuthRepository,
    private val firstName: String?,
    private val lastName: String?,
    private val imageUri: String?
) {
    /**
     * The repository call receives firstName, lastName and imageUri.
     */
    suspend operator fun invoke() = authRepository.updateProfile(firstName, lastName, imageUri)
}
