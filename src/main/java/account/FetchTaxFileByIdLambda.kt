/*
 * Passes uploadTaxFileApi, given UseCase.checkMethod(key, value), to fetchMethod as a lambda.
 */
package account

suspend fun AuthRepository.fetchTaxFileByIdLambda(key: String, value: String) = remoteDataSource.fetchMethod({
    remoteDataSource.uploadTaxFileApi(UseCase.checkMethod(key, value))
})
