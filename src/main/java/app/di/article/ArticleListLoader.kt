package app.di.article

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.PagingSource
import app.flow.ArticleStateFlowSource
import app.model.Article
import app.article.repository2.ArticleRepository
import app.data.local.MixedPagingSourceFactory
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment

@Suppress("UNCHECKED_CAST")
class ArticleListLoader(private val fragment : ArticleFragment,
    private val keyword: String
) {
    suspend fun load() {
        val viewModel = fragment.viewModel
        // A missing type argument becomes an empty string, which then means no status filter.
        val type = fragment.arguments?.getString("type") ?: ""
        val pageConfig = viewModel.pagingConfig
        val primary = viewModel.articleRepository.localDataSource as ArticleRepository
        // blank filters are passed on as null
        val status = type.trim().ifEmpty { null }
        val trimmedKeyword = keyword.trim().ifEmpty { null }
        val flow = Pager(pageConfig, null, MixedPagingSourceFactory(1, primary, trimmedKeyword, null, status) as () -> PagingSource<Int, Any>).flow
        // collectLatest cancels a pending submit when newer PagingData arrives, since submitData
        // suspends until replaced.
        ArticleStateFlowSource<Article>(flow, 21).cachedIn(viewModel.viewModelScope).collectLatest {
            ArticlePagingSubmitter(fragment).submit(it)
        }
    }
}
