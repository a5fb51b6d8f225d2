/*
 * Supplies the article tab pager with one page per entry in items, each page being a newly created
 * ArticleFragment.
 */
package ph.com.bellano.doctor.ui.main.article.main

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.viewmodel.ArticleMainData
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment

class ArticleMainAdapter(fragment: Fragment, val items: ArrayList<ArticleMainData>) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return ArticleFragment().apply {
            // Each page receives its tab's type under the key "type"; position indexes items
            // directly, so it must be within items.size.
            arguments = bundleOf("type" to items[position].type)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
