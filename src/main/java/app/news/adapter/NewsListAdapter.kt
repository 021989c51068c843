package app.news.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.selvinex.headlines.R
import app.model.NewsArticle
import timber.log.Timber
import kotlin.math.max

class NewsListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val progressViewType = 1
    private val imageCornerRadius = context.resources.getDimensionPixelSize(R.dimen.news_list_image_corner_radius)
    private val articles = mutableListOf<NewsArticle>()

    val loadMoreEvent = MutableLiveData<Unit>()
    val articleClickEvent = MutableLiveData<NewsArticle>()


    /**
     * Positions at or past the end of the article list are the trailing progress row, and view
     * type 0 is an article.
     */
    override fun getItemViewType(position: Int): Int = if (getArticle(position) == null) progressViewType else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ArticleViewHolder(LayoutInflater.from(parent.context), parent, this)
            progressViewType -> ProgressViewHolder(LayoutInflater.from(parent.context), parent)
            else -> throw RuntimeException("Unsupported view type: $viewType")
        }
    }

    /**
     * Binding the progress row, not scrolling, is what triggers the next page load. It fires again
     * each time that row is rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (val article = getArticle(position)) {

            null -> {
                Timber.i("Load more news!")
                loadMoreEvent.postValue(Unit)
            }

            else -> when (holder) {
                is ArticleViewHolder -> {

                    holder.titleView.text = article.title
                    holder.sourceView.text = article.source
                    holder.readCountView.text = article.readCount.toString()

                    // Time-source
                    val unixTime = System.currentTimeMillis()
                    // Clamped so a timestamp ahead of the device clock shows "1m" rather than a
                    // negative age.
                    val timeDiff = max(0L, unixTime - article.timestamp)
                    val timeRepresentation = when {
                        // Minutes round up and larger units truncate: 90 s gives "2m", 0 s gives
                        // "1m", 90 min gives "1h", 36 h gives "1d".
                        timeDiff < 60 * 60 * 1000 -> "${timeDiff / (60 * 1000) + 1}m"
                        timeDiff < 24 * 60 * 60 * 1000 -> "${timeDiff / (60 * 60 * 1000)}h"
                        else -> "${timeDiff / (24 * 60 * 60 * 1000)}d"
                    }
                    holder.timestampView.text = timeRepresentation

                    // Image
                    try {
                        Glide.with(holder.imageView.context)
                            .load(Uri.parse(article.imageUrl))
                            .transform(MultiTransformation(CenterCrop(), RoundedCorners(imageCornerRadius)))
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(holder.imageView)
                    } catch (error: Throwable) {
                        Timber.e(error, "Failed to load news article image!")
                    }

                    // onClick reads the article back from this tag, so every bound article row
                    // must set it.
                    holder.itemView.tag = article
                }
            }
        }
    }

    // One extra item for the bottom progress row
    override fun getItemCount(): Int = synchronized(articles) {
        // An empty list shows no progress row at all, so no load-more is triggered until the first
        // articles arrive.
        if (articles.isEmpty()) 0 else articles.size + 1
    }

    override fun onClick(v: View?) {
        // Only article rows register this listener, and their tag is set in onBindViewHolder
        // before any click.
        val article = v!!.tag as NewsArticle
        this.articleClickEvent.postValue(article)
    }

    /**
     * Locks the same list as updateArticles, so a read never sees it half replaced.
     */
    private fun getArticle(position: Int): NewsArticle? = synchronized(articles) {
        if (position < articles.size) articles[position] else null
    }

    fun updateArticles(newArticles: List<NewsArticle>) {
        synchronized(articles) {
            // The callback holds this same mutable list, so the diff must run before clear()
            // empties it.
            val diffResult = DiffUtil.calculateDiff(ArticleDiffCallback(articles, newArticles))
            articles.clear()
            articles.addAll(newArticles)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    class ArticleDiffCallback(
        val old: List<NewsArticle>,
        val new: List<NewsArticle>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = new.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition].id == new[newItemPosition].id

        /**
         * Contents are compared by id alone, so an article whose other fields change under the
         * same id is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition].id == new[newItemPosition].id
    }

    class ProgressViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        NewsViewHolder(inflater, parent, R.layout.list_item_bottom_progress)

    class ArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup, clickListener: View.OnClickListener) :
        NewsViewHolder(inflater, parent, R.layout.list_item_news) {

        val titleView: TextView = itemView.findViewById(R.id.tv_news_title)
        val imageView: ImageView = itemView.findViewById(R.id.iv_news_image)
        val sourceView: TextView = itemView.findViewById(R.id.tv_news_source)
        val readCountView: TextView = itemView.findViewById(R.id.tv_news_read)
        val timestampView: TextView = itemView.findViewById(R.id.tv_news_timestamp)

        init {
            itemView.setOnClickListener(clickListener)
        }
    }

    abstract class NewsViewHolder(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false))
}
