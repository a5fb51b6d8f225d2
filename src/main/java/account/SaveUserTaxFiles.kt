/*
 * Fetches the user, saves it and every file tag locally, then returns it.
 */
package account

import ph.com.bellano.doctor.data.model.User

suspend fun AuthRepository.saveUserTaxFiles(): User? {
    val fetchTaxFile = remoteDataSource.getUserInfo()
    fetchTaxFile?.let { user ->
        userEncryptedData.saveUser(user)
        user.files.forEach { doctorLocalDataSource.saveFileTag(it) }
        return user
    }
    // A null user means nothing was saved.
    return null
}
