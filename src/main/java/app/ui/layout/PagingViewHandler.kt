/*
 * One callback where kind picks between two jobs and fixes how source, target and extra are cast.
 * Kind 0 unregisters a pre-draw listener. Any other kind switches between an empty-state text and
 * a list from paging load states.
 */
package app.ui.layout

import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class PagingViewHandler(
    private val source: Any,
    private val target: Any,
    private val kind: Int,
    private val extra: Any,
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        when (kind) {
            0 -> {
                val error = state as Throwable
                val host = source as ViewTarget
                val observer = target as ViewTreeObserver
                val listener = extra as PagingPreDrawListener
                // A dead observer cannot remove listeners, so removal goes through the view's
                // current observer instead. That path needs host to be a ViewAttachmentKey.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (host as ViewAttachmentKey).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
            else -> {
                val combinedLoadStates = state as CombinedLoadStates
                val adapter = source as PagingDataAdapter<*, *>
                val emptyView = target as AppCompatTextView
                val recyclerView = extra as RecyclerView
                // Acts only once the source refresh has finished, so while loading or after an
                // error both views keep their visibility.
                if (combinedLoadStates.source.refresh is LoadState.NotLoading) {
                    // Empty means pagination ended with zero items, such as a search that matched
                    // nothing. Otherwise the list shows and the text hides.
                    val isListEmpty = combinedLoadStates.append.endOfPaginationReached &&
                        adapter.itemCount < 1
                    emptyView.isVisible = isListEmpty
                    recyclerView.isVisible = !isListEmpty
                }
                return Unit
            }
        }
    }
}
