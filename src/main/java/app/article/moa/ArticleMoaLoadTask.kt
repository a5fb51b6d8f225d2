package app.article.moa

import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.main.article.moa.ArticleMoaViewModel

internal class ArticleMoaLoadTask(
    private val viewModel: ArticleMoaViewModel
) : suspend (CoroutineScope) -> Unit
{

    // Steps run in order: mark signed, update remotely, then save the reply.
    override suspend fun invoke(scope: CoroutineScope)
    {
        with (viewModel.eventFlow) {
            emit(ShowLoadingViewState)
            val currentUser = viewModel
                .authRepository
                .getCurrentUser()
            // mark the article MOA as signed before sending the user to the server
            currentUser.isDoctorSignedArticleMOA = true
            // Must follow the flag change, or the server receives the user still unsigned.
            val updatedUser = viewModel
                .doctorRepository
                .remoteDataSource
                .updateUser(currentUser)
            emit(HideLoadingViewState)
            // On a null reply nothing is saved locally and the error state is emitted.
            updatedUser?.let {
                // keep the locally stored user in sync with the server's copy
                viewModel.authRepository.userEncryptedData
                    .saveUser(it)
                emit(ArticleMoaViewState())
            } ?: emit(ShowArticleErrorViewState)
        }
    }
}
