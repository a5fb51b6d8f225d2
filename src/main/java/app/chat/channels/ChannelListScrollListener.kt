/*
 * Scroll listener that asks for the next page of channels once scrolling settles with the last
 * item visible and canLoadMore true. It reaches the ChannelListViewModel through the list view's
 * listener, which must be a CallbackRouter. The next-page request is then handed to
 * LoadMoreChannelsJob in the view model's scope.
 */
package app.chat.channels

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CallbackRouter
import app.chat.state.ChannelsQueryState
import app.chat.viewmodel.LoadMoreChannelsJob
import io.getstream.chat.android.ui.feature.channels.list.internal.SimpleChannelListView
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListViewModel
import kotlinx.coroutines.launch

class ChannelListScrollListener(val listView: SimpleChannelListView) :
    RecyclerView.OnScrollListener() {

    /**
     * This starts false, so no page is requested until code outside this class sets it to true.
     */
    var canLoadMore: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        /**
         * Requests the next page once the list has stopped on its last item.
         */
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Holds the last visible position, or null when the list has no layout manager.
            val firstVisiblePosition = listView.layoutManager.let {
                (it as LinearLayoutManager?)?.findLastVisibleItemPosition()
            }
            // Index of the last item: with 20 items it is 19, and paging happens only when the
            // last visible position is also 19.
            val itemCount = listView.b().itemCount - 1

            if (firstVisiblePosition != null && itemCount == firstVisiblePosition && canLoadMore) {
                listView.c?.let { listener ->
                    val viewModel = (listener as CallbackRouter).target as ChannelListViewModel
                    // Only page when a filter is set and a next page request exists.
                    if (viewModel.p.value != null) {
                        val queryState = viewModel.q.value
                        if (queryState != null) {
                            val request = (queryState as ChannelsQueryState).nextPage.value
                            if (request != null) {
                                viewModel.viewModelScope.launch {
                                    LoadMoreChannelsJob(viewModel, request)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
