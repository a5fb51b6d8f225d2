package app.di.article

import app.diskcache.DispatchLambda
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment

class ArticleLoadStateObserver(private val fragment : ArticleFragment
) {
    fun observe() {
        // Each call adds another listener, which fires on every load state change.
        fragment.adapter.addLoadStateListener(DispatchLambda(fragment, 17)::invoke)
    }
}
