/*
 * Syncs the category list through the repository, with runOrDefault given an empty list as the
 * default.
 */
package app.articleedit

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditViewModel

internal suspend fun ArticleEditViewModel.loadCategories() {
    NetworkUtils.runOrDefault({ articleRepository.syncList() }, emptyList())
}
