/*
 * Swipe-to-refresh handler for two main fragments, chosen by kind: 0 refreshes the article screen
 * and any other kind the leave history screen. Each branch clears the spinner at once and starts
 * the reload in the view model's scope, so the work outlives the gesture and is cancelled when the
 * view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import leavehistory.refreshLeaveHistoryMain
import ph.com.bellano.doctor.common.base.BaseFragment
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainFragment

class MainFragmentRefreshListener(private val fragment: BaseFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when(this.kind) {
            0 -> {
                val frag = this.fragment as ArticleMainFragment
                // Unlike the leave branch, this binding is nullable and is asserted non-null.
                frag.binding!!.swipeRefreshLayout.isRefreshing = false
                val viewModel = frag.viewModel
                viewModel.viewModelScope.launch { ArticleMainRefreshCoroutine(viewModel)() }
                return
            }

            else -> {

                val frag = this.fragment as LeaveHistoryMainFragment
                frag.binding.swipeRefreshLayout.isRefreshing = false
                val viewModel = frag.viewModel
                viewModel.viewModelScope.launch { viewModel.refreshLeaveHistoryMain() }

                return
            }
        }
    }
}
