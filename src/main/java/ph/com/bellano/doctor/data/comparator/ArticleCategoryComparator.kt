/*
 * Compares ArticleCategory lists for DiffUtil, pairing old and new rows by id.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.ArticleCategory

class ArticleCategoryComparator: DiffUtil.ItemCallback<ArticleCategory>() {
    override fun areItemsTheSame(oldItem: ArticleCategory, newItem: ArticleCategory): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * DiffUtil calls this only for pairs that share an id; false makes the row rebind.
     */
    override fun areContentsTheSame(oldItem: ArticleCategory, newItem: ArticleCategory): Boolean {
        return oldItem == newItem
    }
}
