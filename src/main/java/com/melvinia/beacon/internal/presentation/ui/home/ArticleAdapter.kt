/*
 * Shows articles in a RecyclerView list and reports the tapped one through the callback. submit
 * swaps in a whole new list, and each bind fills a row through bindArticle and attaches a click
 * listener for that row's article.
 */
package com.melvinia.beacon.internal.presentation.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.internal.domain.model.ArticleDocUI
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.presentation.extensions.view.setVisible
import com.melvinia.beacon.ui.R

/** A list of articles (title and preview); tapping one calls [onArticleTapped]. */
internal class ArticleAdapter(
    private val onArticleTapped: (ArticleUI) -> Unit
) : RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    /**
     * Replaced as a whole by submit and never changed in place; until the first submit the list
     * has no rows.
     */
    private var articles: List<ArticleUI> = emptyList()

    fun submit(list: List<ArticleUI>) {
        // Every row is redrawn, since no difference between the old and the new list is computed.
        articles = list
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hs_beacon_item_article, parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = articles[position]
        holder.bind(article)
        // The listener is set again on every bind, so a recycled row reports the article it shows
        // now, not one it showed before.
        holder.itemView.setOnClickListener { onArticleTapped(article) }
    }

    class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById<TextView>(R.id.articleItemTitle)!!
        private val preview: TextView = itemView.findViewById<TextView>(R.id.articleItemPreview)!!

        fun bind(article: ArticleUI) {
            bindArticle(article, title, preview)
        }
    }

    companion object {
        /** Shows [article]'s title, and its preview (a doc's) or address (a link's). */
        fun bindArticle(article: ArticleUI, title: TextView, preview: TextView) {
            title.text = article.title
            val text = when (article) {
                is ArticleDocUI -> article.preview
                is ArticleLinkUI -> article.url
            }
            preview.text = text
            // A blank preview or address hides the second line, leaving only the title.
            preview.setVisible(text.isNotBlank())
        }
    }
}
