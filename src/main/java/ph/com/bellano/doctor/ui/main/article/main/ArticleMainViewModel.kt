/*
 * Gives the article screen the auth repository for the signed-agreement check and the article
 * repository it refreshes.
 */
package ph.com.bellano.doctor.ui.main.article.main

import androidx.lifecycle.ViewModel
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.ArticleRepository
import javax.inject.Inject

@HiltViewModel
class ArticleMainViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val articleRepository: ArticleRepository,
) : ViewModel()
