package app.di.article

import androidx.paging.PagingData
import app.model.Article
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment

class ArticlePagingSubmitter(private val fragment : ArticleFragment
) {
    /**
     * Suspends while this generation is active, until a newer submission replaces it.
     */
    suspend fun submit(item: PagingData<Article>) {
        fragment.adapter.submitData(item)
    }
}
