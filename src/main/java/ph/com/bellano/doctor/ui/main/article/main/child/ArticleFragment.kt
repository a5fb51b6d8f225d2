/*
 * Shows one tab's paged article list and reloads it through search, which the parent screen calls.
 * When the view is created, it sets up the adapter with itself as the item listener. It also hides
 * the keyboard when a drag starts, shows a placeholder after an empty finished load, and runs a
 * first search with an empty keyword.
 */
package ph.com.bellano.doctor.ui.main.article.main.child

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.di.article.ArticleListLoader
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.di.article.ArticleItemListener
import app.viewmodel.KeywordSearchable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.ArticleComparator
import ph.com.bellano.doctor.databinding.FragmentArticleBinding
import extensions.hideKeyboard

@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment(R.layout.fragment_article),
    ArticleItemListener, KeywordSearchable {

    companion object {
        const val defaultPosition = 0
    }

    var binding: FragmentArticleBinding? = null
    val viewModel: ArticleViewModel by viewModels()
    lateinit var adapter: ArticleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentArticleBinding.bind(view)
        adapter = ArticleAdapter(ArticleComparator(), this)
        binding!!.historyRecyclerView.adapter = adapter
        // The keyboard is hidden only when a drag begins and the IME inset is visible, not on
        // every scroll frame.
        binding!!.historyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Check if the scroll state has changed to SCROLL_STATE_DRAGGING (1)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Check if the keyboard is visible
                    val imeVisible = WindowInsetsCompat
                        .toWindowInsetsCompat(binding!!.root.rootWindowInsets)
                        .isVisible(WindowInsetsCompat.Type.ime())

                    // Hide the keyboard if it's visible
                    if (imeVisible) {
                        hideKeyboard(binding!!.root)
                    }
                }
            }
        })
        // The placeholder appears only once a refresh has finished with zero items, not while
        // loading or after an error, and collectLatest drops stale states.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding!!.placeholderTextView.isVisible =
                    loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
            }
        }
        search("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding releases the destroyed view; anything running after this must not reach
        // binding!!.
        binding = null
    }

    override fun search(keyword: String) {
        // Each call starts a separate coroutine on the fragment's lifecycle scope and returns at
        // once; the loader gets this fragment and the keyword.
        lifecycleScope.launch {
            ArticleListLoader(this@ArticleFragment, keyword).load()
        }
    }
}
