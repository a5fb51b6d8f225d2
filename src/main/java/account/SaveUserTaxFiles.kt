package account

import app.entity.TaxFileEntity
import ph.com.bellano.doctor.data.model.User

suspend fun AuthRepository.saveUserTaxFiles(): User? {
    val fetchTaxFile = remoteDataSource.getUserInfo()
    // A null user saves nothing and yields null; otherwise the user is stored before its tax
    // files.
    fetchTaxFile?.let { user ->
        userEncryptedData.saveUser(user)
        doctorLocalDataSource.database.taxFileDao().saveTaxFileAsync(user.files.map {
            TaxFileEntity(
                it.createdAt,
                it.id,
                it.type,
                it.filename,
                it.remotePath,
                it.localPath
            )
        })
        return user
    }
    return null
}
