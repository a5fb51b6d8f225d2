/*
 * Hosts the article screen: a toolbar with back and add actions, a search field, pull-to-refresh
 * and a three-tab pager of article lists. Typing, switching tabs, pulling to refresh and closing
 * the agreement dialog all reload the list the same way: getCurrentChildFragment finds the visible
 * page, and its search is called with the current text of the search field. The article repository
 * is refreshed each time the view is created.
 */
package ph.com.bellano.doctor.ui.main.article.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.viewmodel.ArticleMainData
import app.viewmodel.KeywordSearchable
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener as setSafeClickListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentArticleMainBinding
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment
import ph.com.bellano.doctor.ui.main.article.moa.ArticleMoaDialogFragment
import extensions.bindDebouncedTextChange
import extensions.hideKeyboard

@AndroidEntryPoint
class ArticleMainFragment : Hilt_ArticleMainFragment(R.layout.fragment_article_main) {
    companion object {
        const val defaultPosition = 0
    }

    var binding: FragmentArticleMainBinding? = null
    val viewModel: ArticleMainViewModel by viewModels()
    lateinit var adapter: ArticleMainAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentArticleMainBinding.bind(view)
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding!!.doctorSpeakAddImageView.setSafeClickListener {
            findNavController().navigate(ArticleMainFragmentDirections.navigateToArticleAddFragment())
        }
        // The order here fixes page positions: 0 is all, 1 is approved and 2 is declined, and each
        // entry's second value becomes that page's type.
        var tempList = arrayListOf<ArticleMainData>()
        tempList.add(ArticleMainData(getString(R.string.article_tab_all), ""))
        tempList.add(ArticleMainData(getString(R.string.article_tab_approved), "approved"))
        tempList.add(ArticleMainData(getString(R.string.article_tab_declined), "declined"))
        adapter = ArticleMainAdapter(this, tempList)
        binding!!.viewPager.adapter = adapter
        // Tab labels come from the same list the adapter pages over, so tab i and page i always
        // match.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            tab.text = adapter.items[position].title
        }.attach()
        binding!!.viewPager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The newly shown page is searched with the field's current text so it reflects a
                // keyword typed while another tab was visible; if that page's fragment does not
                // exist yet, nothing is searched here.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    getCurrentChildFragment()?.let {
                        val currentKeyword = binding!!.searchEditText.text.toString()
                        currentKeyword.let { keyword ->
                            val article = it as ArticleFragment
                            article.search(keyword)
                        }
                    }
                    hideKeyboard(binding!!.root)
                }
            })
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            getCurrentChildFragment()?.let {
                (it as ArticleFragment).search(this@ArticleMainFragment.binding!!.searchEditText.text.toString())
            }
            // The spinner is cleared at once because search only launches a coroutine and returns
            // without waiting for the load.
            binding!!.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.viewModelScope.launch {
            viewModel.articleRepository.refresh()
        }
        // Each keyword delivered through bindDebouncedTextChange, configured with 300 ms and the
        // view's lifecycle scope, is searched on the visible page.
        binding!!.searchEditText.bindDebouncedTextChange(300L, viewLifecycleOwner.lifecycleScope) { keyword ->
            getCurrentChildFragment()?.let {
                (it as ArticleFragment).search(keyword)
            }
        }

        // The dialog shows until the stored doctor has signed the article MOA (ArticleMoaLoadTask
        // sets the flag and saves the user). Closing the dialog reloads the current page with the
        // current keyword.
        if (viewModel.authRepository.currentUser?.isDoctorSignedArticleMOA != true) {
            (childFragmentManager.findFragmentByTag(ArticleMoaDialogFragment.TAG) as? ArticleMoaDialogFragment
                ?: ArticleMoaDialogFragment().also {
                    // Only a new dialog is shown; one already registered under the tag, as after
                    // recreation, is reused so two never stack, and the != true check also covers
                    // a missing user.
                    it.show(childFragmentManager, ArticleMoaDialogFragment.TAG)
                }).apply {
                // The listener is set on both a found and a new dialog, so dismissal always
                // reaches this instance's binding.
                onDismissListener = {
                    getCurrentChildFragment()?.let {
                        (it as ArticleFragment).search(this@ArticleMainFragment.binding!!.searchEditText.text.toString())
                    }
                }
            }
        }
    }

    /**
     * Relies on FragmentStateAdapter tagging pages "f" plus the item id, which equals the position
     * with default ids: currentItem 2 gives "f2", the declined page. Returns null if that page is
     * not created yet or is not KeywordSearchable.
     */
    fun getCurrentChildFragment(): KeywordSearchable? {
        val viewPagerFragmentTag =
            "f${binding!!.viewPager.currentItem}"   // ViewPager2 uses "f<position>"
        return childFragmentManager.findFragmentByTag(viewPagerFragmentTag)
                as? KeywordSearchable
    }
}
