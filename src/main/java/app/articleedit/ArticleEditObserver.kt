package app.articleedit

import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditViewModel

/**
 * Observe changes inside the data source via [ArticleEditViewModel]
 */
internal suspend fun ArticleEditViewModel.observeCategories() {
    articleRepository.observeArticleCategories()
        .collectLatest { categories -> emitArticleCategories(categories) }
}
