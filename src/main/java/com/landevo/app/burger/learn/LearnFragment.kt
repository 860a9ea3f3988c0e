/*
 * Builds the Learn screen: a featured article pinned above a vertical list of content groups, plus
 * buttons that open the phone dialer or a support web page. When the view is created, the fragment
 * starts network requests and adds their subscriptions to compositeDisposable. The featured
 * article fills the pinned area. Each learning-content category from the enumeration store becomes
 * its own search request, and each non-empty result adds one group to the ListGroupAdapter. When
 * the adapter decorates a group, this fragment (acting as its GroupListDecorator) fills that
 * group's horizontal row of items and wires the header to an expanded list screen.
 */
package com.landevo.app.burger.learn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.group.ListGroupAdapter
import com.landevo.app.adapter.group.ListGroupViewHolder
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.burger.analytics.LearnAnalytics
import com.landevo.app.burger.learn.api.LearnRepository
import com.landevo.app.burger.learn.api.LearningContentDTO
import com.landevo.app.burger.learn.api.SearchLearningContentResponse
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.burger.supers.ToolbarSearchBasedFragment
import com.landevo.app.model.FeaturedLearningContent
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.dto.EnumerationDTO
import com.landevo.app.model.dto.EnumerationPairDTO
import com.landevo.app.store.EnumerationStore
import com.landevo.app.store.Store

import io.reactivex.Observable

import java.util.Locale
import java.util.Optional

import timber.log.Timber

class LearnFragment : ToolbarSearchBasedFragment(R.layout.fragment_learn),
    ListGroupAdapter.GroupListDecorator<RecyclerViewModel> {

    /**
     * Sets up the views, then starts the featured-content and category requests. Results arrive
     * asynchronously and are added to the views as they come.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val featuredContentView =
            requireView().findViewById<CoordinatorLayout>(R.id.article_pinned_root)
        // Hidden until a featured article actually arrives. If the request yields an empty
        // Optional or a null Observable, the pinned area stays hidden.
        featuredContentView?.visibility = View.GONE

        // Support - Call Prompt Setup
        val callSupportButton =
            requireView().findViewById<Button>(R.id.call_help_and_support)
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        callSupportButton?.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL)
            // Read at tap time, so the number follows the device locale current when the button is
            // pressed, not when the view was created.
            val supportNumberByLocale = supportNumberByLocale
            callIntent.data = Uri.parse("tel:$supportNumberByLocale")
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(callIntent)
        }

        val onlineChatSupportButton =
            requireView().findViewById<Button>(R.id.online_support)
        onlineChatSupportButton?.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.vendor.example/support")
                )
            )
        }

        // Fill Content
        val groupAdapter =
            ListGroupAdapter(requireContext(), this)
        // Any element compared against a null right-hand value sorts before it, so null entries
        // never come first.
        groupAdapter.setInteractiveSorter { l, r -> if (r != null) l.compareTo(r) else -1 }
        val groupList = requireView().findViewById<RecyclerView>(R.id.group_list)
        groupList?.adapter = groupAdapter
        groupList?.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, groups that arrive at different times appear without change
        // animations.
        groupList?.itemAnimator = null
        groupList?.setHasFixedSize(false)
        groupList?.addItemDecoration(ColoredDividerDecoration.vertical(requireContext()))
        // Each dp value is converted to pixels and rounded. For example, a density of 2.0 gives
        // 2.0 * 20 + 0.5 = 40.5, which truncates to 40 px of spacing above and below.
        groupList?.addItemDecoration(
            SpacesItemDecoration(
                0,
                (requireContext().resources.displayMetrics.density * 20.0 + 0.5f).toInt(),
                0,
                (requireContext().resources.displayMetrics.density * 20.0 + 0.5f).toInt()
            )
        )
        val learnRetrofitRepository =
            GraphQlRepository.create(
                requireContext(),
                LearnRepository::class.java,
                false
            )
        // The safe-call means a null Observable from the repository skips the subscription
        // entirely, and nothing is added to compositeDisposable.
        learnRetrofitRepository.getFeaturedLearningContent(ImageSizePreset.MEDIUM)
            ?.subscribe { p: Optional<LearningContentDTO> ->
                p.ifPresent { c: LearningContentDTO ->
                    val feature =
                        FeaturedLearningContent(
                            getString(R.string.new_pro_tip),
                            c
                        )
                    // The binder fills the existing pinned layout in place, so the view must
                    // already be inflated before the response arrives.
                    val pinnedRoot: CoordinatorLayout? =
                        requireView().findViewById(R.id.article_pinned_root)
                    pinnedRoot?.let { root ->
                        ViewHolderBinders.onBindFeaturedLearnContentDTO(
                            this@LearnFragment,
                            root,
                            feature
                        )
                    }
                    val v =
                        requireView().findViewById<CoordinatorLayout>(R.id.article_pinned_root)
                    v?.visibility = View.VISIBLE
                }
            }?.let { compositeDisposable.add(it) }
        // Builds one pipeline per screen: it looks up the category enumeration, drops an absent
        // result, and turns each category pair into its own request.
        Store.getInstance(requireContext(), EnumerationStore::class.java)
            .findPairByName("LearningContentCategory").toObservable()
            .filter { it.isPresent }
            .map { i ->
                i.get()
            }
            .flatMapIterable { l: EnumerationDTO ->
                l.values
            }
            .flatMap { p: EnumerationPairDTO ->
                Observable.just(
                    learnRetrofitRepository.searchLearningContentByCategory(
                        p.key,
                        0,
                        5,
                        ImageSizePreset.SMALL
                    )
                        ?.subscribe { result: Optional<SearchLearningContentResponse> ->
                            Timber.d(
                                "Attaching category %s to Ui: %s",
                                p.displayString,
                                result.isPresent
                            )
                            // Only a present response with at least one hit produces a group. An
                            // empty or missing hit list adds nothing, so every group added has at
                            // least one item.
                            result.ifPresent { r: SearchLearningContentResponse ->
                                if (r.hits != null && r.hits!!.isNotEmpty()) {
                                    // Matching is by case-insensitive comparison with the app's
                                    // localized string. A category display string that differs
                                    // from the resource text in the current locale falls through
                                    // to the generic branch.
                                    if (p.displayString.equals(
                                            getString(R.string.learn_getting_started),
                                            ignoreCase = true
                                        )
                                    ) {
                                        // For the getting-started category, the search hits only
                                        // decide whether the group appears. Its content comes from
                                        // a separate carousel request, which is also tracked in
                                        // compositeDisposable.
                                        compositeDisposable.add(
                                            learnRetrofitRepository.getGettingStartedCarousel(ImageSizePreset.MEDIUM)
                                                .subscribe { carousel ->
                                                    if (carousel.list?.isNotEmpty() == true) {
                                                        // Uses the carousel's title and description instead
                                                        // of the category's display string, and keeps at
                                                        // most five entries. For example, a carousel of 8
                                                        // entries yields 5. The non-empty description is
                                                        // what later routes the header tap to the carousel
                                                        // expansion screen.
                                                        val gettingStartedCarouselListGroupItem: ListGroupItem<RecyclerViewModel> =
                                                            ListGroupItem(
                                                                p.key,
                                                                carousel.title,
                                                                carousel.description,
                                                                carousel.list?.take(5)
                                                            )

                                                        // Rank 0 places the carousel group ahead of the
                                                        // ranks given to the other categories below.
                                                        gettingStartedCarouselListGroupItem.ordinal = 0
                                                        groupAdapter.addItem(
                                                            gettingStartedCarouselListGroupItem
                                                        )
                                                    }
                                                }
                                        )
                                    } else {
                                        // Groups built from search hits get no description
                                        // argument, unlike the carousel group above.
                                        val groupItem: ListGroupItem<RecyclerViewModel> =
                                            ListGroupItem(
                                                p.key,
                                                p.displayString,
                                                r.hits
                                            )

                                        // Fixed ranks: pro tips 1, grill care 2, reference 3. Any
                                        // other category gets -1, so the rank does not depend on
                                        // which response returned first.
                                        groupItem.ordinal =
                                            if (p.displayString.equals(
                                                    getString(
                                                        R.string.learn_pro_tips
                                                    ),
                                                    ignoreCase = true
                                                )
                                            ) {
                                                1
                                            } else if (p.displayString.equals(
                                                    getString(
                                                        R.string.learn_grill_care
                                                    ),
                                                    ignoreCase = true
                                                )
                                            ) {
                                                2
                                            } else if (p.displayString.equals(
                                                    getString(
                                                        R.string.learn_reference
                                                    ),
                                                    ignoreCase = true
                                                )
                                            ) {
                                                3
                                            } else {
                                                -1
                                            }

                                        groupAdapter.addItem(groupItem)
                                    }
                                }
                            }
                        }?.also { compositeDisposable.add(it) })
            }
            .subscribe().let { compositeDisposable.add(it) }
    }

    /**
     * Runs for each bound group. Every bind creates a fresh horizontal adapter and fresh
     * listeners, so recycled group holders never keep the previous group's items.
     */
    override fun onDecorateListGroup(
        adapter: ListGroupAdapter<RecyclerViewModel>,
        holder: ListGroupViewHolder<RecyclerViewModel>, position: Int
    ) {
        val groupItem = adapter.getItem(position)
        holder.headerExpand.setOnClickListener {
            // Every group is added with a non-empty item list, so index 0 exists. The first item's
            // view type decides which expansion screen the header opens.
            val firstItemViewType = groupItem.items.get(0)?.viewType
            when (firstItemViewType) {
                // learning content articles
                24 -> {
                    LearnAnalytics.trackLearnCategoryView(
                        groupItem.title
                    )
                    // A non-empty subtitle only comes from the getting-started carousel group, so
                    // this picks the carousel expansion screen. All other article groups use the
                    // plain article list.
                    if (groupItem.subTitle?.isNotEmpty() == true) {
                        (requireActivity() as BaseActivity).startFragment(
                            ExpandedListFragment.newInstance(
                                GettingStartedCarouselExpansionFragment::class.java,
                                groupItem
                            )
                        )
                    } else {
                        (requireActivity() as BaseActivity).startFragment(
                            ExpandedListFragment.newInstance(
                                LearnArticleExpansionFragment::class.java,
                                groupItem
                            )
                        )
                    }
                }
                // FAQ entries
                9 -> {
                    (requireActivity() as BaseActivity).startFragment(
                        ExpandedListFragment.newInstance(
                            LearnFAQExpansionFragment::class.java,
                            groupItem
                        )
                    )
                }
                else -> {}
            }
        }
        val adapter1: BaseRecyclerViewAdapter<RecyclerViewModel> =
            BaseRecyclerViewAdapter(requireContext())
        adapter1.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        adapter1.addOnBindViewHolderListener(object :
            BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel> {
            override fun onBindViewHolder(
                holder: BaseItemViewHolder<RecyclerViewModel>,
                model: RecyclerViewModel,
                position: Int,
                viewType: Int
            ) {
                // Only this view type gets the learning-content binder. Other view types rely on
                // the holder created by createSuitableViewHolder.
                if (viewType == 24) {
                    ViewHolderBinders.onBindLearnContentDTOViewHolder(
                        holder,
                        model,
                        viewType
                    )
                }
                val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Applied to every item, whatever its view type. For example, a density of 3.0
                // gives 3.0 * 10 + 0.5 = 30.5, which becomes 30 px of right margin between
                // horizontal cards.
                lp.rightMargin = (requireContext().resources.displayMetrics.density * 10.0 + 0.5f).toInt()
            }
        })
        adapter1.addOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<RecyclerViewModel> {
            override fun onItemClick(
                holder: BaseItemViewHolder<out RecyclerViewModel>?,
                model: RecyclerViewModel,
                itemPosition: Int,
                viewType: Int
            ) {
                // Analytics is recorded before navigation. The cast assumes every clicked model in
                // these rows is a LearningContentDTO.
                LearnAnalytics.trackLearnArticle(
                    groupItem.title,
                    (model as LearningContentDTO).id
                )
                // forwards the item's position within the group
                ViewHolderBinders.createSuitableItemClickListener<RecyclerViewModel>(this@LearnFragment)
                    .onItemClick(holder, model, itemPosition, viewType)
            }
        })
        // Items are copied in before the adapter is attached, so the row shows them as soon as it
        // is laid out.
        adapter1.addAll(groupItem.items)
        holder.itemList?.adapter = adapter1
        holder.itemList?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        holder.itemList?.setHasFixedSize(false)
        holder.itemList?.itemAnimator = null
    }

    /**
     * Opens the search activity, passes the hint text as an extra, and expects a result back under
     * its request code.
     */
    override fun openSearchScreen() {
        val intent = Intent(requireContext(), LearnSearchActivity::class.java)
        intent.putExtra("ARGS_EDIT_TEXT_HINT", getString(R.string.start_typing))
        startActivityForResult(intent, 922)
    }

    /**
     * Recomputed on every read from the default locale's country code, compared without regard to
     * case. Only a US country code selects the first number; any other or empty country selects
     * the second.
     */
    private val supportNumberByLocale: String
        get() {
            val locale = Locale.getDefault()
            return if (locale.country.equals("US", ignoreCase = true)) {
                "18005550100"
            } else {
                "18005550101" // any other country
            }
        }
}
