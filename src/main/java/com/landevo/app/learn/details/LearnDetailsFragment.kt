/*
 * onViewCreated creates a LearnDetailsPresenter for learnId and starts its query, giving it a
 * callback built from this fragment. showLearnDetailsContent then rebuilds the LinearLayout root
 * from the presenter's learnDetailsData. newInstance sets learnId, parentContainerId and
 * shouldAddPadding before the view exists, and onViewCreated and the footer read them.
 */
package com.landevo.app.learn.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.supers.BaseFragment
import com.landevo.app.view.AppToolbar

/**
 * A learning article: its header (title, categories, header image), one row per article module,
 * then its content carousels, whose items open further articles or recipes (FooterItemClick).
 * The article is fetched by LearnDetailsPresenter when the view is created.
 */
class LearnDetailsFragment : BaseFragment(R.layout.fragment_learn_article_details) {

    /** Id of the learning content shown; set by newInstance. */
    var learnId: String = ""

    /**
     * Replaced on each onViewCreated; showLearnDetailsContent reads the fetched data from
     * whichever presenter is current.
     */
    private var presenter: LearnDetailsPresenter? = null
    private var container: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout root is not a LinearLayout, container stays null and
        // showLearnDetailsContent returns without drawing anything.
        container = view as? LinearLayout
        @Suppress("UNCHECKED_CAST")
        presenter = LearnDetailsPresenter(learnId, LearnDetailsShowContentReference(this) as (Boolean) -> Unit).also {
            // The query is handed compositeDisposable, so its subscription is tracked together
            // with the fragment's other subscriptions.
            it.makeLearnDetailsQuery(compositeDisposable)
        }
        if (shouldAddPadding) view.observeGrillPadding()
    }

    /** Shows the fetched article, or an error line when hasError (nothing came back). */
    fun showLearnDetailsContent(hasError: Boolean) {
        val root = container ?: return
        val context = root.context
        // Clearing first means a repeated call replaces the header and lists instead of appending
        // a second set.
        root.removeAllViews()
        val data = presenter?.learnDetailsData
        // A missing presenter or missing data is handled the same way as a reported error.
        if (hasError || data == null) {
            root.addView(TextView(context).apply { setText(R.string.error_alert_message) })
            return
        }
        // A missing title, image or category becomes an empty string; the image is the URL of the
        // first header asset.
        val header = LearnDetailsHeader(
            context,
            title = data.title ?: "",
            imgUrl = data.headerAsset?.firstOrNull()?.image?.url ?: "",
            articleCategories = data.type?.categories ?: ""
        )
        header.findViewById<AppToolbar>(R.id.learn_step_back_button)?.setHandleOnClickListener { onBackPressed() }
        root.addView(header)

        val modules = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Null modules are dropped, and a null module list gives an empty adapter.
            adapter = LearnDetailsModulesAdapter(data.articleModules.orEmpty().filterNotNull())
        }
        root.addView(modules, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val footer = RecyclerView(context)
        footer.layoutManager = LinearLayoutManager(context)
        // Null carousels become an empty list; the click handler receives the footer list and this
        // fragment.
        footer.adapter = LearnDetailsFooterAdapter(
            data.contentCarousels.orEmpty(),
            parentContainerId,
            shouldAddPadding,
            FooterItemClick(footer, this)
        )
        root.addView(footer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        fun newInstance(id: String, parentContainerId: Int, shouldAddPadding: Boolean = false): LearnDetailsFragment =
            LearnDetailsFragment().apply {
                this.learnId = id
                this.parentContainerId = parentContainerId
                this.shouldAddPadding = shouldAddPadding
            }
    }
}
