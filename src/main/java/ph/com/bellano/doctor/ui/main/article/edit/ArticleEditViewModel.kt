/*
 * Holds the edit screen's shared eventFlow, which the fragment collects, and exposes the injected
 * ArticleRepository. On creation it starts observeCategories and loadCategories in separate
 * viewModelScope coroutines.
 */
package ph.com.bellano.doctor.ui.main.article.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import repository.ArticleRepository
import app.articleedit.ArticleEditViewState
import app.articleedit.loadCategories
import app.articleedit.observeCategories

@HiltViewModel
class ArticleEditViewModel @Inject constructor(
    val articleRepository: ArticleRepository
) :
    ViewModel() {
    /**
     * Created with no replay, so anything emitted while no collector is active is dropped.
     */
    val eventFlow = MutableSharedFlow<ArticleEditViewState>()

    init {
        viewModelScope.launch {
            observeCategories()
        }

        viewModelScope.launch {
            loadCategories()
        }
    }

}
