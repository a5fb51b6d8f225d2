/*
 * Binds paged articles to list rows, showing the first attachment's image, title, categories,
 * optional content, created date and a status label coloured by its exact text. ArticleComparator
 * is the diff callback used to compare items between pages, and each row gets three click handlers
 * built from the adapter and holder.
 */
package ph.com.bellano.doctor.ui.main.article.main.child

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import app.di.article.ArticleItemClickHandler
import app.di.article.ArticleItemListener
import com.bumptech.glide.Glide
import extensions.formatDate
import extensions.setOnSafeClickListener as setSafeClickListener
import app.model.Article
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.ArticleComparator
import ph.com.bellano.doctor.databinding.AdapterArticleBinding
import extensions.normalizeWhitespace
import extensions.setTextColorRes

class ArticleAdapter(diffCallback: ArticleComparator, val listener: ArticleItemListener) :
    PagingDataAdapter<Article, ArticleViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val binding = holder.binding
        // getItem returns null for placeholders not yet loaded; such a row keeps whatever it
        // showed before.
        getItem(position)?.let { item ->
            val firstAttachment = item.attachments.firstOrNull()
            // Only the first attachment's path is loaded; with no attachments an empty path is
            // passed to Glide.
            Glide.with(binding.bannerImageView)
                .load(firstAttachment?.path ?: "")
                .into(binding.bannerImageView)
            binding.titleTextView.text = item.title
            // Category names are joined with ", " (names A and B give "A, B") and placed into the
            // article_category string.
            binding.categoryTextView.text = binding.root.context.getString(
                R.string.article_category,
                item.categories.joinToString(", ") { it.name.normalizeWhitespace() }
            )
            binding.contentTextView.apply {
                text = item.content
                // A row without content hides this view entirely, so it takes no space.
                isVisible = text.isNotEmpty()
            }
            binding.dateTextView.text = item.createdAt.formatDate("MMMM dd, yyyy")
            val statusRaw = item.status
            binding.statusTextView.text = statusRaw.normalizeWhitespace()
            // The colour comes from the raw status before normalizing, and only exact matches
            // count; any other value, such as a different casing, falls back to gray_95E.
            binding.statusTextView.setTextColorRes(
                when (statusRaw) {
                    "Draft" -> R.color.article_status_draft
                    "Pending for Review" -> R.color.article_status_for_review
                    "Approved" -> R.color.article_status_approved
                    "Declined" -> R.color.article_status_declined
                    "Re-submitted" -> R.color.article_status_resubmit
                    else -> R.color.gray_95E
                }
            )
        }
    }

    /**
     * Listeners are attached once per holder, and each click looks up the position at that moment;
     * null items are ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_article, parent, false)
        val binding = AdapterArticleBinding.bind(itemView)
        val holder = ArticleViewHolder(binding)
        // Each clickable view gets its own handler built from the adapter, the holder and a
        // distinct number, which tells the three targets apart.
        holder.itemView.setSafeClickListener(ArticleItemClickHandler(this, holder, 0))
        holder.binding.editButton.setSafeClickListener(ArticleItemClickHandler(this, holder, 1))
        holder.binding.statusTextView.setSafeClickListener(ArticleItemClickHandler(this, holder, 2))

        return holder
    }
}
