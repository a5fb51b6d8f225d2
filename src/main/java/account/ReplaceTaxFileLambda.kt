package account

// The two arguments are handed on in reverse order.
suspend fun AuthRepository.replaceTaxFileLambda(key: String, value: String) = remoteDataSource.executeMethod({
    // Like clearTaxFileLambda, this runs through executeMethod rather than fetchMethod.
    remoteDataSource.updatePersonalApi(UseCase.checkMethod(value, key))
})
