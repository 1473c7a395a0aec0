/*
 * Holds an Article and a listener, both set by its creator, and routes its own clicks to
 * ClickHandler(this, 28). Children such as the title text are added by the caller.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.click.ClickHandler

/** A knowledge-base article in a message; [article] is the article, [articleClickListener] opens it. */
class HcArticlePartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var articleClickListener: OnArticleClickListener? = null
    /**
     * May be null. The main activity then requests an article with an empty id.
     */
    var article: Article? = null

    init { setOnClickListener(ClickHandler(this, 28)) }

    /** An article a message links to. */
    class Article(val id: String, val title: String?)

    interface OnArticleClickListener {
        fun onArticleClick(article: Article?)
    }
}
