package account

/**
 * Returns getUserInfo's result directly, without the fetchMethod wrapper used by the other calls.
 */
suspend fun AuthRepository.fetchUserLambda() = remoteDataSource.getUserInfo()
