/*
 * A recipe search screen with two tab-selected modes. In keyword mode, the typed text or a picked
 * suggestion goes straight to postResult. In ingredient mode, picked suggestions are collected as
 * chips in a NachoTextView and posted together by postTagsStream. searchItems narrows ingredient
 * queries to the last word, and dispatchSearchOnQuery fetches suggestions from one of two
 * repositories for setSearchResult. mTags holds the picked SearchItems and is pruned against the
 * current chips before posting, while mDeletedPressed and mLastAppendedTag are flags the text
 * watcher reads to skip changes it should not act on.
 */
package com.landevo.app.burger.recipe

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.hootsuite.nachos.ChipConfiguration
import com.hootsuite.nachos.NachoTextView
import com.hootsuite.nachos.chip.Chip
import com.hootsuite.nachos.chip.ChipCreator
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer
import com.landevo.app.R
import com.landevo.app.api.graphql.repository.CoreRepository
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.analytics.RecipeAnalytics
import com.landevo.app.burger.supers.SearchActivity
import com.landevo.app.model.SearchItem
import com.landevo.app.model.SearchTag
import com.landevo.app.model.SearchTagBundle
import com.landevo.app.model.event.SearchQueryEvent
import com.landevo.app.view.TagSpan

import io.reactivex.disposables.Disposable

import java.util.stream.Collectors

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class RecipeSearchActivity : SearchActivity() {

    companion object {
        const val TAG_SEARCH_INGREDIENT = "ingredient"
        const val TAG_SEARCH_KEYWORD = "keyword"
    }

    /**
     * Set by the key listener when Delete is pressed in ingredient mode; afterTextChanged then
     * skips that change and clears the flag 200 ms later.
     */
    var mDeletedPressed = false
    /**
     * Non-null only while addNewTagOnSelect rewrites the chips, so afterTextChanged returns early
     * instead of reacting to that setText.
     */
    var mLastAppendedTag: String? = null
    /**
     * Pixel cap applied to each chip in configureChip; it starts at 240dp and is replaced on every
     * layout pass by the field width minus 16dp, e.g. a 1080px field at density 3 gives 1080 - 48
     * = 1032.
     */
    private var mTagMaxWidth = 0
    /**
     * SearchItems picked in ingredient mode; entries whose chip has since been removed stay here
     * until postTagsStream prunes them.
     */
    private var mTags = mutableListOf<SearchItem?>()
    /**
     * Holds the tag of the selected tab; it starts as keyword to match the tab selected at index
     * 0.
     */
    var mCurrentSearchMode = TAG_SEARCH_KEYWORD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar)?.inflateMenu(R.menu.activity_menu_search)
        findViewById<Toolbar>(R.id.toolbar)?.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.search_go -> {
                        // Keyword mode posts the whole raw field text as one bundle, while
                        // ingredient mode posts only the picked tags.
                        if (mCurrentSearchMode == TAG_SEARCH_KEYWORD) {
                            val search = findViewById<NachoTextView>(R.id.search_query)?.text.toString()
                            Timber.d("Searching for: %s", search)
                            val bundle = SearchTagBundle(search)
                            postResult(bundle)
                        } else {
                            postTagsStream()
                        }
                        return true
                    }
                    else -> false
                }
            }
        })
        val tabOne = findViewById<TabLayout>(R.id.tab_layout)?.newTab()
        tabOne?.text = getString(R.string.keyword)
        tabOne?.tag = TAG_SEARCH_KEYWORD
        // Adding with selected set to true makes keyword the initial tab; the selection listener
        // is registered afterwards, so it does not fire for this.
        findViewById<TabLayout>(R.id.tab_layout)?.addTab(tabOne!!, 0, true)
        val tabTwo = findViewById<TabLayout>(R.id.tab_layout)?.newTab()
        tabTwo?.text = getString(R.string.ingredient)
        tabTwo?.tag = TAG_SEARCH_INGREDIENT
        findViewById<TabLayout>(R.id.tab_layout)?.addTab(tabTwo!!, 1)
        findViewById<TabLayout>(R.id.tab_layout)?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab switch resets the picked items, suggestions, field text and append flag,
                // so chips from one mode never carry into the other.
                mTags = ArrayList()
                mAdapter.clear()
                findViewById<NachoTextView>(R.id.search_query)?.setText("")
                mCurrentSearchMode = tab.tag as String
                mLastAppendedTag = null
            }
        })
        findViewById<NachoTextView>(R.id.search_query)?.setChipBackgroundResource(R.color.colorAccent)
        val tokenizer =
            SpanChipTokenizer(this, object : ChipCreator<TagSpan> {
                override fun createChip(context: Context, text: CharSequence, data: Any?): TagSpan {
                    val drawable = ContextCompat.getDrawable(this@RecipeSearchActivity, R.drawable.ic_tag_clear)
                    val tagSpan = TagSpan(context, text, drawable, data)
                    tagSpan.chipHeight = dpToPx(32.0)
                    tagSpan.iconBackgroundColor =
                        ContextCompat.getColor(context, R.color.colorAccent)
                    tagSpan.backgroundColor =
                        ContextCompat.getColorStateList(context, R.color.colorAccent)
                    return tagSpan
                }

                override fun createChip(context: Context, existingChip: TagSpan): TagSpan {
                    return TagSpan(context, existingChip)
                }

                override fun configureChip(chip: TagSpan, chipConfiguration: ChipConfiguration) {
                    chip.setShowIconOnLeft(false)
                    val leftMarginPxl = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        resources.displayMetrics
                    ).toInt()
                    val topVerticalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        resources.displayMetrics
                    ).toInt()
                    chip.leftMargin = leftMarginPxl
                    chip.rightMargin = leftMarginPxl
                    chip.chipVerticalSpacing = topVerticalPadding
                    val textSize =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            resources.displayMetrics
                        ).toInt()
                    chip.textSize = textSize
                    chip.textColor = Color.WHITE
                    // Read when the chip is configured, so chips made before the first layout pass
                    // get the 240dp cap, not the measured width.
                    chip.maxAvailableWidth = mTagMaxWidth
                }
            }, TagSpan::class.java)
        findViewById<NachoTextView>(R.id.search_query)?.chipTokenizer = tokenizer
        // Tapping a chip removes it by rebuilding the field from the remaining chip texts, with
        // the watcher detached so the rebuild is not treated as typing; mTags is left as is and
        // cleaned in postTagsStream.
        findViewById<NachoTextView>(R.id.search_query)?.setOnChipClickListener(object : NachoTextView.OnChipClickListener {
            override fun onChipClick(chip: Chip, event: MotionEvent?) {
                findViewById<NachoTextView>(R.id.search_query)?.removeTextChangedListener(mTextWatcher)
                val chips: MutableList<Chip> = ArrayList<Chip>(findViewById<NachoTextView>(R.id.search_query)?.allChips)
                chips.remove(chip)
                val lastValues: MutableList<String> = ArrayList()
                try {
                    for (s in chips) {
                        lastValues.add(s.text.toString())
                    }
                } catch (outOfBoundEx: IndexOutOfBoundsException) {
                    Timber.e(outOfBoundEx)
                }
                try {
                    findViewById<NachoTextView>(R.id.search_query)?.setText(lastValues)
                } catch (outOfBoundEx: IndexOutOfBoundsException) {
                    Timber.e(outOfBoundEx)
                }
                findViewById<NachoTextView>(R.id.search_query)?.addTextChangedListener(mTextWatcher)
                mAdapter.clear()
            }
        })
        findViewById<NachoTextView>(R.id.search_query)?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter is consumed in either mode; in keyword mode mTags is only ever empty, so
                // postTagsStream returns without posting.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    postTagsStream()
                    return true
                } else if (mCurrentSearchMode == TAG_SEARCH_INGREDIENT) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        mDeletedPressed = true
                    }
                }
                // Returning false lets Delete and other keys reach the field as usual.
                return false
            }
        })
        findViewById<NachoTextView>(R.id.search_query)?.addTextChangedListener(mTextWatcher)
        mTagMaxWidth = dpToPx(240.0)
        // A sticky query from the previous screen is restored as one chip of all tag values joined
        // by spaces, e.g. "beef" and "cheese" give "beef cheese". It is then removed so a later
        // creation does not apply it again.
        val event = EventBus.getDefault().getStickyEvent(SearchQueryEvent::class.java)
        if (event != null) {
            val bundle = event.get()
            val preSelected: String = bundle.searchTags.stream()
                .map<String?> { s: SearchTag -> s.value }
                .collect(Collectors.joining(" "))
            val tags: MutableList<String?> = ArrayList()
            // A joined value that is blank after trimming adds no chip.
            if (preSelected.trim { it <= ' ' }.isNotEmpty()) {
                tags.add(preSelected.trim { it <= ' ' })
                findViewById<NachoTextView>(R.id.search_query)?.setText(tags)
            }
            EventBus.getDefault().removeStickyEvent(SearchQueryEvent::class.java)
        }
        mTagMaxWidth = dpToPx(240.0)
        findViewById<NachoTextView>(R.id.search_query)?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs on every global layout, so the cap follows width changes such as rotation.
                mTagMaxWidth = (findViewById<NachoTextView>(R.id.search_query)?.width ?: 0) - dpToPx(16.0)
            }
        })
    }

    /**
     * Posts the picked ingredient tags, keeping only those still shown as chips.
     */
    protected fun postTagsStream() {
        val currentValues: MutableList<String> =
            ArrayList(findViewById<NachoTextView>(R.id.search_query)?.chipValues)
        // Prunes by title, e.g. mTags titles [beef, egg] with chips [egg] leaves [egg]; a null
        // item has no title, fails the check, and is removed as well.
        val iterator: MutableListIterator<SearchItem?> = mTags.listIterator()
        while (iterator.hasNext()) {
            if (!currentValues.contains(iterator.next()?.title)) {
                iterator.remove()
            }
        }
        // Items lacking an id or title are skipped; if none remain, nothing is posted.
        val tagsCleaned: MutableList<SearchTag?> = ArrayList<SearchTag?>()
        for (i in mTags.indices) {
            if (mTags[i] != null) {
                val mTag = mTags[i]
                if (mTag?.id == null || mTag.title == null) {
                    continue
                }
                tagsCleaned.add(SearchTag(mTag.id, mTag.title))
            }
        }
        if (tagsCleaned.isEmpty()) {
            return
        }
        postResult(SearchTagBundle(tagsCleaned))
    }

    override fun searchItems(query: String?) {
        // In ingredient mode, only the word after the last space is searched, e.g. "beef che"
        // becomes "che". A space at index 0 does not count, and a null query skips the search
        // entirely.
        var query = query
        if (mCurrentSearchMode == TAG_SEARCH_INGREDIENT && query?.lastIndexOf(' ') ?: 0 > 0
        ) {
            query = query?.substring(query.lastIndexOf(' ') + 1)
        }
        query?.let {
            RecipeAnalytics.trackRecipeSearch(it)
            dispatchSearchOnQuery(it)
        }
    }

    override fun getInformationOfItem(item: SearchItem?, position: Int) {
        // In keyword mode a picked suggestion is posted at once as a single search by its title.
        if (mCurrentSearchMode == TAG_SEARCH_KEYWORD) {
            postResult(
                SearchTagBundle(
                    item?.title
                )
            )
        } else {
            // The item is stored before its chip is added, so postTagsStream can match it by
            // title.
            mTags.add(item)
            addNewTagOnSelect(item?.title ?: "")
        }
    }

    /**
     * Appends the title as a new chip after the existing chip values and clears the suggestion
     * list.
     */
    private fun addNewTagOnSelect(tag: String) {
        // Kept non-null across setText so the watcher ignores the change this method causes.
        mLastAppendedTag = tag
        val currentValues: MutableList<String> =
            findViewById<NachoTextView>(R.id.search_query)?.chipValues ?: mutableListOf<String>()
        currentValues.add(tag)
        findViewById<NachoTextView>(R.id.search_query)?.setText(currentValues)
        mAdapter.clear()
        mLastAppendedTag = null
    }

    internal fun addNewTagOnTextChange(tag: String) {
        mLastAppendedTag = tag
        mLastAppendedTag = null
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Acts only in ingredient mode on typed text, skipping changes caused by Delete or by
        // addNewTagOnSelect, empty text, and text not ending in a space.
        override fun afterTextChanged(s: Editable) {
            if (mDeletedPressed) {
                // Ignore the change caused by a delete key press, then reset the flag shortly after
                Handler(Looper.getMainLooper()).postDelayed({ mDeletedPressed = false }, 200)
                return
            }
            if (mLastAppendedTag != null) {
                return
            }
            if (mCurrentSearchMode != TAG_SEARCH_INGREDIENT) {
                return
            }
            if (s.isEmpty()) {
                return
            }
            val newQuery = s.toString()
            // s is known to be non-empty here, so this reads the last character.
            if (newQuery[Math.max(newQuery.length - 1, 0)] != ' ') {
                return
            }
            val terms = newQuery.split(" ").toTypedArray()
            if (terms.isEmpty()) {
                return
            }
            val tag = terms[terms.size - 1]
            addNewTagOnTextChange(tag)
            if (tag.isNotEmpty()) {
                if (findViewById<NachoTextView>(R.id.search_query)?.text.toString().lastIndexOf(" ") > 0) {
                    findViewById<NachoTextView>(R.id.search_query)?.removeTextChangedListener(this)
                    val list = findViewById<NachoTextView>(R.id.search_query)?.chipValues
                    findViewById<NachoTextView>(R.id.search_query)?.setText(list)
                    findViewById<NachoTextView>(R.id.search_query)?.addTextChangedListener(this)
                }
            }
        }
    }

    /**
     * Keyword mode asks CoreRepository for popular search terms, and ingredient mode asks
     * RecipeRepository for ingredient list items. The subscription joins compositeDisposable.
     */
    private fun dispatchSearchOnQuery(query: String) {
        compositeDisposable.add(
            (if (mCurrentSearchMode == TAG_SEARCH_KEYWORD) GraphQlRepository.create(
                this@RecipeSearchActivity,
                CoreRepository::class.java,
                false
            )
                .listPopularSearchTermsDefault(query) else GraphQlRepository.create(
                this@RecipeSearchActivity,
                RecipeRepository::class.java,
                false
            )
                .listRecipeIngredientListItemsDefault(query))
                .doOnSubscribe { _: Disposable? ->
                    findViewById<TextView>(R.id.search_no_items_found)?.visibility =
                        View.GONE
                    // The "no items" label is hidden and the progress bar shown when the request
                    // starts; completion or error hides the bar again.
                    findViewById<ProgressBar>(R.id.search_progress)?.visibility = View.VISIBLE
                }
                .doOnComplete { findViewById<ProgressBar>(R.id.search_progress)?.visibility = View.GONE }
                .doOnError { findViewById<ProgressBar>(R.id.search_progress)?.visibility = View.GONE }
                .subscribe({ list ->
                    if (list.isPresent && list.get().isNotEmpty()) {
                        // An absent or empty result is shown as an empty list; on error the
                        // failure is only logged and the results are left unchanged.
                        setSearchResult(list.get())
                    } else {
                        setSearchResult(emptyList())
                    }
                }) { t: Throwable? -> Timber.e(t) }
        )
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating to round to the nearest pixel; e.g.
     * 240dp at density 2.625 gives 630.5, which becomes 630.
     */
    fun dpToPx(dp: Double): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
