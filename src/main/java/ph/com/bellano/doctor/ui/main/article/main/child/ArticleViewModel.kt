/*
 * Hilt-injected view model for the article list; it exposes the article repository and a paging
 * setup of five items per page.
 */
package ph.com.bellano.doctor.ui.main.article.main.child

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import repository.ArticleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArticleViewModel @Inject constructor(
    val articleRepository: ArticleRepository
): ViewModel() {

    val pagingConfig = PagingConfig(pageSize = 5)
}
