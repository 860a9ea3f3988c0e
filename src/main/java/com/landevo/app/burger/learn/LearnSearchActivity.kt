/*
 * Hides the tab strip and adds a toolbar search action. Tapping that action turns the typed query
 * into a learn-type SearchTagBundle and hands it to postResult from the parent search screen.
 */
package com.landevo.app.burger.learn

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.google.android.material.tabs.TabLayout
import com.hootsuite.nachos.NachoTextView
import com.landevo.app.R
import com.landevo.app.burger.supers.SearchActivity
import com.landevo.app.model.SearchItem
import com.landevo.app.model.SearchTagBundle

class LearnSearchActivity : SearchActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tab layout is hidden here. The null-safe lookup skips a layout that lacks it.
        findViewById<TabLayout>(R.id.tab_layout)?.visibility = View.GONE

        findViewById<Toolbar>(R.id.toolbar)?.inflateMenu(R.menu.activity_menu_search)
        // Only the search_go item is consumed by returning true. Any other item returns false, so
        // default menu handling still gets it.
        findViewById<Toolbar>(R.id.toolbar)?.setOnMenuItemClickListener { item: MenuItem ->
            when {
                item.itemId == R.id.search_go -> {
                    searchQuery()
                    true
                }
                else -> false
            }
        }
    }

    override fun getInformationOfItem(item: SearchItem?, position: Int) {
        // stub
    }

    override fun searchItems(query: String?) {
        // stub
    }

    private fun searchQuery() {
        // The trim drops every character at or below a space from both ends, so "  verbs\n"
        // becomes "verbs".
        val query = findViewById<NachoTextView>(R.id.search_query)?.text.toString().trim { it <= ' ' }
        // A blank query posts nothing.
        if (query.isEmpty()) return
        postResult(SearchTagBundle(query, SearchTagBundle.ObjectType.LEARN))
    }
}
