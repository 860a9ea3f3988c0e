/*
 * Shows a titled screen whose RecyclerView lists article modules passed in through the launching
 * Intent. createIntent puts the title and the module list into extras, and onCreate reads them
 * back. It builds an adapter only for a non-empty list and binds each row through
 * ViewHolderBinders.onBindArticleModule. The layout manager and decorations are set whether or not
 * an adapter was attached.
 */
package com.landevo.app.burger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.model.dto.ArticleModuleDTO
import com.landevo.app.view.AppToolbar

import kotlin.jvm.JvmStatic

class MarkdownActivity : BaseActivity() {

    var mAppToolbar     : AppToolbar? = null
    var mItemsList      : RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_markdown)

        mAppToolbar = findViewById(R.id.app_toolbar)
        mItemsList = findViewById(R.id.items_list)

        val extras = intent.extras
        if(extras != null){
            val obj = extras.get(EXTRA_MODULES)
            if(obj != null && obj is ArrayList<*>) {
                val items = obj as ArrayList<ArticleModuleDTO>
                // An empty or missing list leaves the RecyclerView without an adapter, so nothing
                // is shown.
                if(items.size > 0){
                    mItemsList?.let {
                        val adapter = BaseRecyclerViewAdapter<ArticleModuleDTO>(this)
                        adapter.setOnCreateViewHolderListener { inflater, parent, viewType ->
                            inflater.inflate(R.layout.layout_item_article_module, parent, false)
                        }

                        adapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<ArticleModuleDTO>{
                            override fun onBindViewHolder(holder: BaseItemViewHolder<ArticleModuleDTO>?, item: ArticleModuleDTO?, adapterPosition: Int, viewPosition: Int) {
                                // Holder and item arrive nullable; the nested tryCast calls bind
                                // the row only when both are non-null and of the expected types.
                                // The viewHolder label lets the inner block reach the holder while
                                // its own receiver is the item.
                                holder.tryCast<BaseItemViewHolder<ArticleModuleDTO>> viewHolder@{
                                    item.tryCast<ArticleModuleDTO>{
                                        ViewHolderBinders.onBindArticleModule(this@MarkdownActivity, this@viewHolder, this, viewPosition)
                                    }
                                }
                            }
                        })

                        adapter.addAll(items)
                        it.adapter = adapter
                    }
                }
            }
        }

        val title = mAppToolbar?.title
        // A missing title extra leaves the toolbar title as an empty string.
        title?.text = intent?.getStringExtra(EXTRA_TITLE) ?: ""

        mItemsList?.let {
            it.setHasFixedSize(false)
            it.layoutManager = LinearLayoutManager(this)
            it.itemAnimator = null
            // The divider and the spacing decoration both apply to every row.
            it.addItemDecoration(ColoredDividerDecoration.vertical(this))
            it.addItemDecoration(SpacesItemDecoration.defaultAll())
        }
    }

    /**
     * Invokes block with the receiver typed as T only if the receiver is a T, so a null receiver
     * skips the block.
     */
    inline fun <reified T: Any> Any?.tryCast(block: T.() -> Unit) {
        if (this is T) {
            block()
        }
    }

    companion object {
        private const val EXTRA_MODULES: String = "EXTRA_MODULES"
        private const val EXTRA_TITLE  : String = "EXTRA_TITLE"

        @JvmStatic
        fun createIntent(context: Context?, title: String?, modules: List<ArticleModuleDTO>?) : Intent {
            val intent = Intent(context, MarkdownActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putParcelableArrayListExtra(EXTRA_MODULES, modules as ArrayList<out Parcelable>?)
            return intent
        }
    }
}
