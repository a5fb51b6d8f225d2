/*
 * Backs the add-article screen. On creation it starts two independent coroutines in
 * viewModelScope: one invokes CollectItemsLambda with its own coroutine scope and the other runs
 * LoadCategoriesCoroutine, and the order in which they finish is not fixed.
 */
package ph.com.bellano.doctor.ui.main.article.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.ArticleAddViewState
import app.article.CollectItemsLambda
import app.article.LoadCategoriesCoroutine
import repository.ArticleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleAddViewModel @Inject constructor(val articleRepository: ArticleRepository) :
    ViewModel() {

    /**
     * No replay, so an event emitted before the fragment subscribes reaches no one.
     */
    val events = MutableSharedFlow<ArticleAddViewState>()

    init {
        viewModelScope.launch {
            CollectItemsLambda(this@ArticleAddViewModel).invoke(this)
        }

        viewModelScope.launch {
            LoadCategoriesCoroutine(this@ArticleAddViewModel).run()
        }
    }
}
