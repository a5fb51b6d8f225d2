/*
 * Passes updateCertificateApi, given UseCase.checkMethod(key), to executeMethod as a lambda.
 */
package account

suspend fun AuthRepository.clearTaxFileLambda(key: String) = remoteDataSource.executeMethod({
    remoteDataSource.updateCertificateApi(UseCase.checkMethod(key))
})
