/*
 * Builds the Learn landing screen from a content page that is fetched by slug, cached in
 * Preferences and drawn into fixed layout slots. On each resume, loadContent uses the cached page
 * unless it has expired or is missing; otherwise getNewContent queries CoreRepository, and on any
 * failure lastDitchEffort falls back to the cache or shows the retry group. configureViews then
 * draws the header through parseHeader and turns each module into a carousel, featured block or
 * vertical list, chosen by its GraphQL __typename and placed by its list position. The shared
 * header and modules fields carry the current content between these steps, and item clicks route
 * by typename to a detail, recipe or chef fragment opened in parentContainerId.
 */
package com.landevo.app.landing.tabs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.apollographql.apollo.exception.ApolloException
import com.garrerix.ContentPageQuery
import com.landevo.app.R
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.chef.ChefProfileFragment
import com.landevo.app.content_search.SearchFragment
import com.landevo.app.content_search.enums.SearchType
import com.landevo.app.learn.LearnFeaturedFragment
import com.landevo.app.learn.details.LearnDetailsFragment
import com.landevo.app.network.graphql.model.QuerySlug
import com.landevo.app.network.graphql.repository.CoreRepository
import com.landevo.app.recipe.detail.RecipeDetailsFragment
import com.landevo.app.see_all.SeeAllPageFragment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.Preferences
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.util.setViewFocusedForAccessibility
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.landing_page_feature_content.LandingPageFeaturedContentType1
import com.landevo.app.view.vertical_list.VerticalList
import com.landevo.app.view.vertical_list.VerticalListItem
import timber.log.Timber

class LearnLandingFragment: BaseFragment(R.layout.fragment_learn_landing) {
    companion object {
        /**
         * Holds the same string as ContentType.CONTENT_PAGE_CAROUSEL_FOUR. parseHeader compares
         * the header's carousel typename against it.
         */
        private const val CONTENT_PAGE_CAROUSEL_FOUR = "ContentPageCarousel4"

        /**
         * The only header __typename that parseHeader draws. Any other header leaves the header
         * container untouched.
         */
        private const val HEADER_TYPE = "FeatureCarouselHeader"
        /**
         * Factory that carries shouldAddPadding. The fragment forwards it to every detail, chef,
         * see-all and search fragment it opens.
         */
        fun newInstance(shouldAddPadding: Boolean = false): LearnLandingFragment {
            val fragment = LearnLandingFragment()
            fragment.shouldAddPadding = shouldAddPadding

            return fragment
        }
    }

    /**
     * The view passed to observeGrillPadding on each resume.
     */
    private var contentView: LinearLayout? = null
    /**
     * Holds the request-failure group and retry button. configureViews hides the whole container
     * once content is drawn.
     */
    private var learnLandingStatusContainer: View? = null
    private var learnContentNestedScrollview: NestedScrollView? = null

    // Header Container
    var header : ContentPageQuery.Header? = null
    /**
     * Slot that parseHeader fills with the featured header view. It is also the target of the
     * accessibility focus call on resume.
     */
    private var fragmentLearnHeaderFeaturedHeader1: ViewGroup? = null

    // Content Containers
    var modules: List<ContentPageQuery.Module> = emptyList()
    /**
     * Five slots for the first five modules, filled by list position rather than module type.
     * Module index 0 goes to fragmentContent0, and so on up to index 4.
     */
    private var fragmentContent0 : FrameLayout? = null
    private var fragmentContent1 : FrameLayout? = null
    /**
     * Despite its name, this is just the slot for module index 2, whatever type that module has.
     */
    private var landingFeatureContentContainer: FrameLayout? = null
    private var fragmentContent3 : FrameLayout? = null
    private var fragmentContent4 : FrameLayout? = null

    init {
        // Used both as the container that startFragment places new screens in and as the container
        // id handed to those screens.
        parentContainerId = R.id.fragment_learn_landing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of the super call is discarded. The view returned is the one inflated on the
        // next line.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_learn_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView = view.findViewById(R.id.content_view)
        fragmentLearnHeaderFeaturedHeader1 = view.findViewById(R.id.fragment_learn_header_featured_header1)
        learnLandingStatusContainer = view.findViewById(R.id.learn_landing_status_container)
        learnContentNestedScrollview = view.findViewById(R.id.learn_content_nested_scrollview)

        // The module slots are looked up inside the nested scroll view. If that view is absent,
        // all five stay null and configureViews places nothing.
        fragmentContent0 = learnContentNestedScrollview?.findViewById(R.id.fragment_content0)
        fragmentContent1 = learnContentNestedScrollview?.findViewById(R.id.fragment_content1)
        landingFeatureContentContainer = learnContentNestedScrollview?.findViewById(R.id.landing_feature_content_container)
        fragmentContent3 = learnContentNestedScrollview?.findViewById(R.id.fragment_content3)
        fragmentContent4 = learnContentNestedScrollview?.findViewById(R.id.fragment_content4)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from a detail screen goes through the expiry and
        // cache check again.
        loadContent()

        setViewFocusedForAccessibility(fragmentLearnHeaderFeaturedHeader1, R.id.learn_nav_title)
        contentView?.let {
            observeGrillPadding(it)
        }
    }

    private fun loadContent() {
        // Check for content expiry
        if (Preferences.hasLearnLandingContentExpired()) {
            header = null
            modules = emptyList()
            getNewContent()
            return
        }

        // Not expired, load cache
        val cacheCompanion = Preferences.learnLandingContent
        // With no expiry, a stored LandingContent is drawn at once without a network call.
        if (cacheCompanion != null) {
            header = cacheCompanion.header
            modules = cacheCompanion.modules

            configureViews()
        } else {
            // Not cached, load new
            getNewContent()
        }
    }

    /**
     * Fetches the landing page, caches it, and falls back to the cache when the request, the page
     * or the query fails.
     */
    private fun getNewContent() {
        // The first lambda performs the query. The trailing lambda is the other callback given to
        // doAuthRequest, and it only falls back to cached data.
        AuthApi.doAuthRequest({
            // The query runs only when either the header or the module list is missing. If both
            // are already present, nothing is fetched or redrawn here.
            if (header == null || modules.isEmpty()) {
                try {
                    with(requireActivity()) {
                        // The subscription is added to the activity's compositeDisposable, so the
                        // query is made only when the host activity is a BaseActivity.
                        if (this is BaseActivity) {
                            compositeDisposable.add(
                                CoreRepository().getContentBySlug(QuerySlug.LEARN_LANDING.slug).subscribe({ data ->
                                    val page = data.contentPage
                                    // A response with no contentPage is handled like a failure:
                                    // the stored cache is drawn if present, otherwise the error
                                    // group is shown.
                                    if (page != null) {
                                        header = page.header
                                        modules = page.modules

                                        // The cache is written only when a header exists, because
                                        // LandingContent is built from a non-null header. A page
                                        // without a header is drawn but not stored.
                                        header?.let {
                                            Preferences.learnLandingContent = Preferences.LandingContent(it, modules)
                                        }

                                        configureViews()
                                    } else {
                                        // Load stored cache
                                        val cacheCompanion = Preferences.learnLandingContent
                                        if (cacheCompanion != null) {
                                            header = cacheCompanion.header
                                            modules = cacheCompanion.modules

                                            configureViews()
                                        } else {
                                            // This path has already found the cache empty, so
                                            // lastDitchEffort reads it again and, finding it still
                                            // null, shows the error group.
                                            lastDitchEffort()
                                        }
                                    }
                                }, { _ ->
                                    // Pull from Cache, Content may be empty
                                    lastDitchEffort()
                                })
                            )
                        }
                    }
                } catch (exception: ApolloException) {
                    // Handles an ApolloException thrown while the subscription is being set up.
                    // Errors delivered to the subscriber go through the error lambda and
                    // lastDitchEffort instead.
                    handleRequestError()

                    Timber.e(exception)
                }
            }
        }) {
            // Show Cached Data
            lastDitchEffort()
        }
    }

    /**
     * Last fallback shared by every failure path: it draws whatever LandingContent is stored, or
     * shows the retry UI when there is none.
     */
    private fun lastDitchEffort() {
        val cacheCompanion = Preferences.learnLandingContent
        if (cacheCompanion != null) {
            header = cacheCompanion.header
            modules = cacheCompanion.modules
            configureViews()
        } else {
            handleRequestError()
        }
    }

    /**
     * Shows the request-failed group and wires the retry button to loadContent. A retry therefore
     * rechecks expiry and cache before fetching again.
     */
    private fun handleRequestError() {
        learnLandingStatusContainer?.let { container ->
            val requestFailedGroup = container.findViewById<LinearLayout>(R.id.group_request_fail)
            requestFailedGroup?.visibility = View.VISIBLE

            val tryAgainButton = container.findViewById<Button>(R.id.button_try_again)
            tryAgainButton?.setOnClickListener {
                loadContent()
            }
        }
    }

    /**
     * Draws the current header and modules. It can run repeatedly because every slot it touches is
     * cleared before the new view is added.
     */
    private fun configureViews() {
        // The status container, including any visible error group, is hidden as soon as any
        // content is drawn.
        learnLandingStatusContainer?.visibility = View.GONE

        parseHeader()

        // Each module's typename picks a builder. An unknown typename, or a failed as-cast, yields
        // null, and that slot keeps its previous state.
        modules.forEachIndexed { index, module ->
            val viewToAdd: View? = when (module.__typename) {
                ContentType.CONTENT_PAGE_CAROUSEL_ONE.value -> {
                    module.asContentPageCarousel11?.let { getCarouselOne(it) }
                }
                ContentType.CONTENT_PAGE_CAROUSEL_FOUR.value -> {
                    module.asContentPageCarousel41?.let { getCarouselFour(it) }
                }
                ContentType.LANDING_FEATURE_CONTENT_ONE.value -> {
                    module.asLandingFeatureContent1?.let { getFeaturedContentOne(it) }
                }
                ContentType.CONTENT_PAGE_CAROUSEL_FIVE.value -> {
                    module.asContentPageCarousel5?.let { getCarouselFive(it) }
                }
                ContentType.CONTENT_LIST_ITEM_MODULE.value -> {
                    module.asContentListItemModule?.let { getContentListItemModule(it) }
                }
                else -> null
            }
            viewToAdd?.let {
                // Placement depends only on position. For example, modules of types
                // [ContentPageCarousel1, ListItem, ContentPageCarousel5] fill slots 0 and 2, leave
                // slot 1 as it was, and any module at index 5 or later is dropped.
                val fragmentContainer = when (index){
                    0 -> fragmentContent0
                    1 -> fragmentContent1
                    2 -> landingFeatureContentContainer
                    3 -> fragmentContent3
                    4 -> fragmentContent4
                    else -> null
                }

                fragmentContainer?.let { container ->
                    container.removeAllViews()
                    container.addView(viewToAdd)
                    container.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Wraps the single learning-content item from parseContentListItemModule in a VerticalList. A
     * null title becomes an empty string.
     */
    private fun getContentListItemModule(module: ContentPageQuery.AsContentListItemModule): VerticalList {
        val title = module.title
        var items = parseContentListItemModule(module)

        return VerticalList(requireContext(), items, title = title ?: "")
    }

    /**
     * Builds a C1 carousel from learning-content nodes. A node without that fragment still adds an
     * item, but with an empty id, which the click handlers ignore.
     */
    private fun getCarouselOne(module: ContentPageQuery.AsContentPageCarousel11): Carousel {
        val title = module.title
        // Returns a see-all action only when the server reports a next page. Otherwise it returns
        // null.
        val allCallback = getSeeAllCallback(module.id, module.items.pageInfo.hasNextPage)

        // Parse carousel
        val items = arrayListOf<ContentCarouselItem>()
        module.items.nodes.forEach {
            val fragment = it.fragments.contentPageLearningContentFragment

            val id = fragment?.id ?: ""
            val itemTitle = fragment?.title ?: ""
            val imageUrl = fragment?.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url?: ""
            val typename = fragment?.__typename ?: ""

            // The typename is kept so that onCarouselItemClick can route the item to the right
            // detail screen.
            items.add(ContentCarouselItem(id, itemTitle, imageUrl, typename = typename))
        }

        return Carousel(requireContext(),
            title,
            items,
            itemType = CarouselItemType.C1,
            onCarouselItemCLick = ::onCarouselItemClick,
            onSeeAllClick = allCallback)
    }

    /**
     * Builds a C4 carousel from learning-content nodes, mapped the same way as in getCarouselOne.
     */
    private fun getCarouselFour(module: ContentPageQuery.AsContentPageCarousel41): Carousel {
        val title = module.title
        val allCallback = getSeeAllCallback(module.id, module.items.pageInfo.hasNextPage)

        // Parse carousel
        val items = arrayListOf<ContentCarouselItem>()
        module.items.nodes.forEach {
            val fragment = it.fragments.contentPageLearningContentFragment

            val id = fragment?.id ?: ""
            val itemTitle = fragment?.title ?: ""
            val imageUrl = fragment?.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url?: ""

            // Unlike getCarouselOne, no typename argument is passed here, so the item carries
            // ContentCarouselItem's default typename.
            items.add(ContentCarouselItem(id, itemTitle, imageUrl))
        }

        return Carousel(requireContext(),
            title,
            items,
            itemType = CarouselItemType.C4,
            onCarouselItemCLick = ::onCarouselItemClick,
            onSeeAllClick = allCallback)
    }

    /**
     * Builds a C5 carousel of recipe authors, each with a formatted recipe count as the subtitle.
     */
    private fun getCarouselFive(module: ContentPageQuery.AsContentPageCarousel5): Carousel {
        val title = module.title
        val allCallback = getSeeAllCallback(module.id, module.items.pageInfo.hasNextPage)

        // Parse carousel
        val items = arrayListOf<ContentCarouselItem>()
        module.items.nodes.forEach {
            val fragment = it.fragments.contentPageRecipeAuthorFragment

            val id = fragment.id
            val name = fragment.name ?: ""
            // Despite its name, this flag is true when the count is above one. A count of 3 picks
            // the plural string; a count of 1, 0 or null picks the singular one.
            val hasOneRecipe = (fragment.recipeCount ?: 0) > 1
            val recipeText = if (hasOneRecipe) { R.string.author_recipes_count_plural } else { R.string.author_recipes_count }
            // A null recipeCount is formatted as 0.
            val recipeCount = String.format(getString(recipeText), fragment.recipeCount ?: 0)
            val imageUrl = fragment.avatar?.url ?: ""
            val typename = fragment.__typename

            items.add(ContentCarouselItem(id, name, imageUrl, subtitle = recipeCount, typename = typename))
        }

        return Carousel(requireContext(),
            title,
            items,
            itemType = CarouselItemType.C5,
            onCarouselItemCLick = ::onCarouselItemClick,
            onSeeAllClick = allCallback)
    }

    /**
     * Builds the featured block: headline, subtitle and featured image, plus items parsed from its
     * associated carousel.
     */
    private fun getFeaturedContentOne(module: ContentPageQuery.AsLandingFeatureContent1): View {
        val title = module.headline
        val description = module.subtitle

        val imageUri = Uri.parse(module.featuredImage.url)

        val associatedCarousel = module.associatedCarousel

        // The associated carousel's typename selects the parser. Any other type, or a failed
        // as-cast, gives an empty item list.
        val items = when(associatedCarousel.__typename) {
            ContentType.CONTENT_PAGE_CAROUSEL_ONE.value -> {
               associatedCarousel.asContentPageCarousel12?.let { parseCarouselOneTwo(it)
                } ?: arrayListOf()
            }
            ContentType.CONTENT_PAGE_CAROUSEL_FOUR.value -> {
                associatedCarousel.asContentPageCarousel42?.let { parseCarouselFourOne(it)
                } ?: arrayListOf()
            }
            else -> {
                arrayListOf()
            }
        }

        return LandingPageFeaturedContentType1(requireContext(),
            title,
            description,
            imageUri,
            "",
            items,
            ::onNewCarouselItemClick)
    }

    /**
     * Returns null when hasNextPage is false. Otherwise it returns a lambda that opens
     * SeeAllPageFragment for this carousel id.
     */
    private fun getSeeAllCallback(carouselId: String, hasNextPage: Boolean = false): (() -> Unit)? {
        var callback: (() -> Unit)? = null
        if (hasNextPage) {
            callback = {
                val fragment = SeeAllPageFragment.newInstance(carouselId, parentContainerId, shouldAddPadding)

                (requireContext() as BaseActivity).startFragment(
                    fragment,
                    parentContainerId,
                    tag = "SeeAll[${carouselId}]"
                )
            }
        }

        return callback
    }

    /**
     * Routes a tapped carousel item by its typename. Items with an empty id, or with a typename
     * not matched below, do nothing.
     */
    fun onCarouselItemClick(
        item: ContentCarouselItem,
    ) {
        if (item.id.isNotEmpty()) {
            when (item.typename) {
                CarouselNodeType.LEARNING_CONTENT.typename -> {
                    with(requireContext() as BaseActivity) {
                        val fragment = LearnDetailsFragment.newInstance(
                            id = item.id,
                            parentContainerId = parentContainerId,
                            shouldAddPadding = shouldAddPadding
                        )
                        // Tags take the form typename[id], so each opened item gets its own tag.
                        startFragment(fragment, parentContainerId, tag = "${CarouselNodeType.LEARNING_CONTENT.typename}[${item.id}]")
                    }
                }
                CarouselNodeType.RECIPE.typename -> {
                    with(requireContext() as BaseActivity) {
                        val fragment = RecipeDetailsFragment.newInstance(item.id, parentContainerId, shouldAddPadding)
                        startFragment(fragment, parentContainerId, tag = "${CarouselNodeType.RECIPE.typename}[${item.id}]")
                    }
                }
                CarouselNodeType.RECIPE_AUTHOR.typename -> {
                    with(requireContext() as BaseActivity) {
                        // The tag uses the item's own typename, which in this branch equals the
                        // RECIPE_AUTHOR typename.
                        startFragment(ChefProfileFragment.newInstance(item.id, parentContainerId, shouldAddPadding), parentContainerId, tag = "${item.typename}[${item.id}]")
                    }
                }
            }
        }
    }

    /**
     * Same routing as onCarouselItemClick. It is used by the featured block and the header view.
     */
    private fun onNewCarouselItemClick(
        item: ContentCarouselItem,
    ) {
        if (item.id.isNotEmpty()) {
            when (item.typename) {
                CarouselNodeType.LEARNING_CONTENT.typename -> {
                    with(requireContext() as BaseActivity) {
                        val fragment = LearnDetailsFragment.newInstance(
                            id = item.id,
                            parentContainerId = parentContainerId,
                            shouldAddPadding = shouldAddPadding
                        )
                        startFragment(fragment, parentContainerId, tag = "${CarouselNodeType.LEARNING_CONTENT.typename}[${item.id}]")
                    }
                }
                CarouselNodeType.RECIPE.typename -> {
                    with(requireContext() as BaseActivity) {
                        val fragment = RecipeDetailsFragment.newInstance(item.id, parentContainerId, shouldAddPadding)
                        startFragment(fragment, parentContainerId, tag = "${CarouselNodeType.RECIPE.typename}[${item.id}]")
                    }
                }
                CarouselNodeType.RECIPE_AUTHOR.typename -> {
                    with(requireContext() as BaseActivity) {
                        startFragment(ChefProfileFragment.newInstance(item.id, parentContainerId, shouldAddPadding), parentContainerId, tag = "${item.typename}[${item.id}]")
                    }
                }
            }
        }
    }

    // Carousel Parsers
    private fun parseCarouselOneTwo(carousel: ContentPageQuery.AsContentPageCarousel12) : ArrayList<ContentCarouselItem> {
        // Maps learning-content nodes to items with id, title, first header image and typename.
        // Missing values become empty strings.
        val items = mutableListOf<ContentCarouselItem>()

        for (node in carousel.items.nodes) {
            val fragment = node.fragments.contentPageLearningContentFragment

            val id = fragment?.id ?: ""
            val title = fragment?.title ?: ""
            val image = fragment?.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url ?: ""
            val typename = fragment?.__typename ?: ""

            items.add(ContentCarouselItem(id, title, image, typename = typename))
        }

        // On the JVM, mutableListOf returns a java.util.ArrayList, so this cast succeeds.
        return items as ArrayList<ContentCarouselItem>
    }

    /**
     * Same mapping as parseCarouselOneTwo, applied to the Carousel4 type inside a featured block.
     */
    private fun parseCarouselFourOne(carousel: ContentPageQuery.AsContentPageCarousel42) : ArrayList<ContentCarouselItem> {
        val items = mutableListOf<ContentCarouselItem>()

        for (node in carousel.items.nodes) {
            val fragment = node.fragments.contentPageLearningContentFragment

            val title = fragment?.title ?: ""
            val image = fragment?.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url ?: ""
            val id = fragment?.id ?: ""
            val typename = fragment?.__typename ?: ""

            items.add(ContentCarouselItem(id, title, image, typename = typename))
        }

        return items as ArrayList<ContentCarouselItem>
    }

    // Content Parsers
    private fun parseContentListItemModule(module: ContentPageQuery.AsContentListItemModule): ArrayList<VerticalListItem> {
        // Produces at most one item: the module's single learning-content item. The list is empty
        // when that fragment is null.
        val items = mutableListOf<VerticalListItem>()

        val fragment = module.item.fragments.contentPageLearningContentFragment

        if (fragment != null) {
            val title = fragment.title ?: ""
            val imageUrl = fragment.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url ?: ""

            val item = VerticalListItem(thumbnailUrl = imageUrl, title = title, id = fragment.id)
            // The click handler captures fragment.id and opens LearnDetailsFragment, tagged with
            // the learning-content typename and that id.
            item.onItemClickCallback = {
                with(requireActivity() as BaseActivity) {
                    startFragment(LearnDetailsFragment.newInstance(
                        id = fragment.id,
                        parentContainerId = parentContainerId,
                        shouldAddPadding = shouldAddPadding
                    ), parentContainerId, tag = "${CarouselNodeType.LEARNING_CONTENT.typename}[${fragment.id}]")
                }
            }

            items.add(item)
        }

        return items as ArrayList<VerticalListItem>
    }

    // UI Parser
    private fun parseHeader() {
        // Draws the header only when its typename is FeatureCarouselHeader and the
        // asFeatureCarouselHeader cast succeeds.
        header?.__typename?.let { typeName ->
            if (typeName == HEADER_TYPE) {
                header?.let {
                    it.asFeatureCarouselHeader?.let { featureHeader ->
                        val headline = featureHeader.headline

                        val nodeFragment = featureHeader.featureItem.fragments.contentPageLearningContentFragment

                        // The featured item uses the same field mapping as the carousel parsers. A
                        // missing learning-content fragment gives empty strings.
                        val headerItem = ContentCarouselItem(
                            nodeFragment?.id?: "",
                            nodeFragment?.title ?: "",
                            nodeFragment?.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url ?: "",
                            typename = nodeFragment?.__typename ?: "")

                        val carousel = featureHeader.carousel

                        // The carousel title stays empty unless the header's carousel is a
                        // ContentPageCarousel4. Any other carousel type also gives no items.
                        var title = ""
                        val items = if (carousel.__typename == CONTENT_PAGE_CAROUSEL_FOUR) {
                            val carouselFour = carousel.asContentPageCarousel4
                            title = carouselFour?.title ?: ""

                            carousel.asContentPageCarousel4?.let { parseCarouselFour(it) } ?: arrayListOf()
                        } else {
                            arrayListOf()
                        }

                        // The container is shown, given accessibility focus, cleared and then
                        // refilled, so repeated calls replace the previous header view.
                        fragmentLearnHeaderFeaturedHeader1?.let { view ->
                            view.visibility = View.VISIBLE

                            setViewFocusedForAccessibility(view, R.id.learn_nav_title)

                            val featuredContent = LearnFeaturedFragment(
                                context = requireContext(),
                                headlineText = headline,
                                carouselTitle = title,
                                featuredItem = headerItem,
                                carouselData = items as ArrayList<ContentCarouselItem>,
                                onCarouselItemClick = ::onNewCarouselItemClick,
                                onSearchIconClick = {
                                    with(requireContext() as BaseActivity) {
                                        // The search icon opens a learn-scoped SearchFragment with
                                        // slide-up and slide-down animations.
                                        val searchFragment = SearchFragment.newInstance(SearchType.LEARN, parentContainerId)
                                        startFragment(searchFragment, parentContainerId, enterAnim = R.anim.slide_in_up, exitAnim = R.anim.slide_out_down)
                                    }
                                })

                            view.removeAllViews()
                            view.addView(featuredContent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps header carousel nodes. When both fragments are present, learning content wins over
     * recipe, and nodes with neither fragment are dropped.
     */
    private fun parseCarouselFour(carousel: ContentPageQuery.AsContentPageCarousel4) : ArrayList<ContentCarouselItem> {
        val items = mutableListOf<ContentCarouselItem>()

        for (node in carousel.items.nodes) {
            if (node.fragments.contentPageLearningContentFragment != null) {
                val fragment = node.fragments.contentPageLearningContentFragment

                val title = fragment.title ?: ""
                val id = fragment.id
                val image = fragment.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url ?: ""

                items.add(ContentCarouselItem(id, title, image, typename = fragment.__typename))
            } else if (node.fragments.contentPageRecipeFragment != null) {
                // Recipe nodes take their title from recipeMetaSection and their image from the
                // first asset, defaulting to empty strings.
                val fragment = node.fragments.contentPageRecipeFragment

                val title = fragment.recipeMetaSection?.title ?: ""
                val id = fragment.id
                val image = fragment.assets?.getOrNull(0)?.fragments?.assetsFragment?.url ?: ""

                items.add(ContentCarouselItem(id, title, image, typename = fragment.__typename))
            }
        }

        return items as ArrayList<ContentCarouselItem>
    }

    // Enums
    enum class ContentType(val value: String) {
        /**
         * Each value is matched against a module's GraphQL __typename in configureViews and
         * getFeaturedContentOne.
         */
        CONTENT_PAGE_CAROUSEL_ONE("ContentPageCarousel1"),
        CONTENT_PAGE_CAROUSEL_FOUR("ContentPageCarousel4"),
        CONTENT_PAGE_CAROUSEL_FIVE("ContentPageCarousel5"),
        LANDING_FEATURE_CONTENT_ONE("LandingFeatureContent1"),
        CONTENT_LIST_ITEM_MODULE("ContentListItemModule")
    }
}
