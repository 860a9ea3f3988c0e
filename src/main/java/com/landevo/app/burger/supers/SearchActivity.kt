/*
 * Runs a search screen in which a tag query field sends debounced text changes to the subclass's
 * searchItems, and the subclass returns matches through setSearchResult, which fills the lazily
 * built adapter or shows an empty-results label. Tapping a row passes the item and its position to
 * getInformationOfItem. On each layout pass the left edge of the query field is measured and
 * stored, and every result title is padded by that amount so it lines up with the field. The
 * offset is saved and restored with the instance state, and callers build the launch intent with
 * getIntent and an optional hint.
 */
package com.landevo.app.burger.supers

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import com.hootsuite.nachos.NachoTextView
import com.jakewharton.rxbinding3.widget.textChanges
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.model.SearchItem
import com.landevo.app.model.SearchTagBundle
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * It allows to search for items.
 */
abstract class SearchActivity : ResultAwareActivity<SearchTagBundle>() {

    /**
     * Start offset of result titles, aligned with the query field
     */
    private var mListItemOffset: Int = 0

    /**
     * The adapter is built on first access, and each bound row reads mListItemOffset at bind time,
     * so rows that are already on screen keep their old padding until they are bound again.
     */
    val mAdapter by lazy {
        val adapter = BaseRecyclerViewAdapter<SearchItem>(this)
        adapter.setOnCreateViewHolderListener(object : BaseRecyclerViewAdapter.OnCreateItemViewListener {
            override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): View {
                return inflater.inflate(R.layout.layout_item_search_result, parent, false)
            }
        })
        adapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<SearchItem> {
            override fun onBindViewHolder(holder: BaseItemViewHolder<SearchItem>, item: SearchItem?, position: Int, viewType: Int) {
                holder.itemView.findViewById<TextView>(R.id.item_title).apply {
                    // Only the start padding follows the measured offset; top and bottom are
                    // forced to 0 and the end padding keeps its current value.
                    setPaddingRelative(mListItemOffset, 0, paddingEnd, 0)
                    text = item?.title
                }
            }
        })
        adapter.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<SearchItem> {
            override fun onItemClick(holder: BaseItemViewHolder<out SearchItem>, item: SearchItem, position: Int, viewType: Int) {
                getInformationOfItem(item, position)
            }
        })
        adapter
    }

    /**
     * Search items which match with query.
     *
     * @param query Query which should be matched with items
     */
    protected abstract fun searchItems(query: String?)

    /**
     * Open item with information.
     *
     * @param item SearchItem
     * @param position Position
     */
    protected abstract fun getInformationOfItem(item: SearchItem?, position: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        window.apply {
            statusBarColor = ContextCompat.getColor(this@SearchActivity, R.color.dark_gray)
            navigationBarColor = ContextCompat.getColor(this@SearchActivity, R.color.colorPrimary)
        }

        // Restoring the saved offset lets rows bound before the next layout pass line up straight
        // away instead of starting at 0.
        if (savedInstanceState != null) {
            mListItemOffset = savedInstanceState.getInt(ARG_LIST_ITEM_OFFSET, 0)
        }

        /* Close activity */
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The navigation icon goes through onBackPressed below, so the keyboard is hidden before
        // the screen closes.
        toolbar?.setNavigationOnClickListener { this@SearchActivity.onBackPressed() }

        // Initialize list of results
        findViewById<RecyclerView>(R.id.search_list)?.apply {
            adapter = mAdapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@SearchActivity)
            // With no item animator, replacing results with clear and addAll updates the list
            // without change animations.
            itemAnimator = null
            addItemDecoration(SpacesItemDecoration(0, resources.getDimensionPixelSize(R.dimen.default_spacing), 0, 0, false))
        }

        // Initialize query field
        findViewById<NachoTextView>(R.id.search_query)?.apply {
            setHint(getSearchHint())
            // Debounce emits only after EDIT_TEXT_DELAY ms pass with no further edits, and it
            // delivers off the main thread, so observeOn moves handling back before the adapter is
            // touched; for example, typing "ab" and pausing 1100 ms triggers one search for "ab".
            val disposable = textChanges()
                    .debounce(EDIT_TEXT_DELAY.toLong(), TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { query ->
                        if (query.length >= QUERY_CHARACTER_THRESHOLD) {
                            // The threshold is checked on the untrimmed text, while the search
                            // gets the trimmed text with every character at or below a space
                            // removed from both ends; for example, " a" passes the 2-character
                            // check and searches for "a".
                            searchItems(query.toString().trim { it <= ' ' })
                        } else {
                            // Short queries only empty the list; the no-items label keeps whatever
                            // visibility it had.
                            mAdapter.clear()
                        }
                    }
            // The subscription is kept in the inherited compositeDisposable so that it can be
            // disposed together with it.
            disposable?.let { compositeDisposable.add(it) }

            requestFocus()
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            // This listener is never removed and runs on every global layout, so the offset
            // follows the field's current visible left edge; if the field cannot be found, the
            // rect stays empty and the offset becomes 0.
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = Rect()
                    this@SearchActivity.findViewById<NachoTextView>(R.id.search_query)?.getGlobalVisibleRect(rect)
                    mListItemOffset = rect.left
                }
            })
        }
    }

    /**
     * Returns hint title for query field.
     *
     * @return String
     */
    private fun getSearchHint(): String {
        // A missing or empty extra falls back to the default hint resource.
        var hint = intent.getStringExtra(ARGS_EDIT_TEXT_HINT)
        if (TextUtils.isEmpty(hint)) {
            hint = resources.getString(R.string.search_hint)
        }

        return hint ?: ""
    }

    /**
     * Fill list by results.
     *
     * @param items List of SearchItem
     */
    protected fun setSearchResult(items: List<SearchItem>?) {
        // CollectionUtils.isEmpty is true for both null and empty lists, so both cases show the
        // no-items label.
        if (!CollectionUtils.isEmpty(items)) {
            mAdapter.clear()
            // Clearing before addAll replaces the previous results instead of appending to them.
            mAdapter.addAll(items)
            findViewById<TextView>(R.id.search_no_items_found)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.search_no_items_found)?.visibility = View.VISIBLE
            mAdapter.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_LIST_ITEM_OFFSET, mListItemOffset)
    }

    override fun onBackPressed() {
        // The keyboard is hidden using the focused view's window token; if nothing has focus, this
        // step is skipped.
        currentFocus?.let {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        super.onBackPressed()
    }

    companion object {

        /**
         * Request code that ToolbarSearchBasedFragment checks to recognise results coming back
         * from this screen.
         */
        const val REQUEST_CODE = 922

        /**
         * Key of the list item offset in the saved state
         */
        private const val ARG_LIST_ITEM_OFFSET = "EXTRA_LIST_ITEM_OFFSET"

        /**
         * Key of the search hint extra
         */
        const val ARGS_EDIT_TEXT_HINT = "ARGS_EDIT_TEXT_HINT"

        /**
         * Delay about user stop typing for executing search.
         */
        const val EDIT_TEXT_DELAY = 1100

        /**
         * Minimal character count to trigger search.
         */
        private const val QUERY_CHARACTER_THRESHOLD = 2

        /**
         * Returns intent for starting of current activity.
         * @param context the behaviour context.
         * @param activityClass the concrete search activity to open.
         * @param hint search hint which should be displayed.
         * @return intent for opening this activity
         */
        fun getIntent(context: Context, activityClass: Class<out SearchActivity>, hint: String?): Intent {
            // A null hint is stored as-is, and getSearchHint then falls back to the default hint.
            val intent = Intent(context, activityClass)
            intent.putExtra(ARGS_EDIT_TEXT_HINT, hint)
            return intent
        }
    }
}
