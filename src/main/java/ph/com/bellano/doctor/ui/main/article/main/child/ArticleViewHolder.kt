/*
 * RecyclerView holder for one article row; it keeps the row's generated view binding for the
 * adapter.
 */
package ph.com.bellano.doctor.ui.main.article.main.child

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterArticleBinding

class ArticleViewHolder(
    viewBinding: AdapterArticleBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding
}
