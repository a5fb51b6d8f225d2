/*
 * Registers a PagingViewHandler as the paging adapter's load-state listener, giving it the status
 * text view and the optional external RecyclerView.
 */
package app.history.paging

import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.PagingViewHandler

fun <T : Any, VH : RecyclerView.ViewHolder> bindLoadStateListener(
    adapter: PagingDataAdapter<T, VH>,
    statusText: AppCompatTextView,
    externalRecycler: RecyclerView?
) {
    adapter.addLoadStateListener(
        PagingViewHandler(adapter, statusText, 1, externalRecycler)
    )
}
