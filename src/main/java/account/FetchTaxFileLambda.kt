/*
 * Passes getTaxFileByTypeApi, given UseCase.checkMethod(key, value), to fetchMethod as a lambda.
 */
package account

suspend fun AuthRepository.fetchTaxFileLambda(key: String, value: String) = remoteDataSource.fetchMethod({
    remoteDataSource.getTaxFileByTypeApi(UseCase.checkMethod(key, value))
})
