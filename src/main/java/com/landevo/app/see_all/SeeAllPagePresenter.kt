/*
 * Loads see-all content and turns it into VerticalListItem rows with click handlers. Carousel and
 * saved-recipe lists run a coroutine loop that fetches one cursor-based page per end-of-list
 * signal from the view. Learning content comes from a single RxJava request, whose subscription is
 * kept in compositeDisposable and cleared on ON_DESTROY. Both paths end in the same three view
 * calls: setHasMoreItems, updateVerticalList, then showVerticalList. Clicking a row opens a
 * recipe, learning or author fragment through BaseActivity, or starts the full-screen video
 * activity.
 */
package com.landevo.app.see_all

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import com.apollographql.apollo.exception.ApolloException
import com.landevo.app.R
import com.landevo.app.chef.ChefProfileFragment
import com.landevo.app.learn.details.LearnDetailsFragment
import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.LearnContent
import com.landevo.app.network.graphql.model.SearchLearningContentResponse
import com.landevo.app.network.graphql.model.SeeAllCarouselResponse
import com.landevo.app.network.graphql.repository.CarouselRepository
import com.landevo.app.network.graphql.repository.LearnRepository
import com.landevo.app.recipe.detail.RecipeDetailsFragment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.util.ImageSizePreset
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.util.getYoutubeVideoId
import com.landevo.app.video.FullScreenVideoActivity
import com.landevo.app.view.vertical_list.VerticalListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class SeeAllPagePresenter(val view: SeeAllPageContract.View, val lifecycle: Lifecycle) : SeeAllPageContract.Presenter {

    /**
     * Holds only the RxJava subscriptions from fetchZendaTraContent; the coroutine fetches are
     * tied to the lifecycleScope instead.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Clearing on ON_DESTROY disposes a learning-content request still in flight, so its callbacks
     * do not reach a destroyed view.
     */
    init {
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) compositeDisposable.clear()
            },
        )
    }

    companion object {
        /**
         * Page size for every cursor-based request.
         */
        private const val FIRST: Int = 20
    }

    override fun fetchCarouselContentFromId(lifecycleScope: LifecycleCoroutineScope, carouselId: String) {
        // Receives the cursor of the previous page, null for the first, and builds a new
        // CarouselRepository on each call.
        val datasource: suspend (String?) -> SeeAllCarouselResponse? =
            {
                CarouselRepository().getVerticalList(carouselId, FIRST, it)
            }
        Timber.d("carouselId: $carouselId")

        fetchContentFromQueryAndUpdateUI(lifecycleScope, datasource)
    }

    override fun fetchSavedRecipeContent(lifecycleScope: LifecycleCoroutineScope) {
        val datasource: suspend (String?) -> SeeAllCarouselResponse? = { CarouselRepository().getSavedRecipeVerticalList(FIRST, it) }

        fetchContentFromQueryAndUpdateUI(lifecycleScope, datasource)
    }

    override fun fetchZendaTraContent(
        page: Int,
        pageSize: Int,
        preset: ImageSizePreset,
    ) {
        val repository = LearnRepository()

        // Both the observable and the subscribe chain are null-safe, so a null from the repository
        // means no request and no view update.
        val fetchObservableZendaTra =
            repository.searchLearningContentByCategory(
                "Grill Care",
                page,
                pageSize,
                preset,
            )

        val disposable =
            fetchObservableZendaTra?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
                val it = result ?: return@subscribe
                val totalCount = it.nbHits
                val response =
                    extractZendaTraResponse(
                        careContent = it,
                        totalCount = totalCount,
                        limit = pageSize,
                    )
                updateUiZendaTra(response)
            }, { error ->
                view.showErrorMessage()
                Timber.e(error)
            })
        // Added only when a subscription was actually made.
        disposable?.let {
            compositeDisposable.add(it)
        }
    }

    private fun extractZendaTraResponse(
        careContent: SearchLearningContentResponse,
        totalCount: Int,
        limit: Int,
    ): SeeAllCarouselResponse {
        val title = view.fragmentContext.getString(R.string.learn_grill_care)
        // With nbHits 73 and limit 50 this is true; with nbHits 50 it is false.
        val hasNext = totalCount > limit
        val nodeList = getZendaTraList(careContent.hits)
        val response =
            SeeAllCarouselResponse(
                title = title,
                hasNextPage = hasNext,
                totalCount = totalCount,
                nodes = nodeList,
            )
        return response
    }

    private fun getZendaTraList(hits: List<LearnContent>): List<CarouselNodeResponse> {
        val carouselNodes = mutableListOf<CarouselNodeResponse>()
        for (content in hits) {
            val nodeTitle = content.title
            // Uses the first header asset's image URL, or an empty string when there are no assets
            // or no image.
            val nodeThumbnail = content.headerAssets.getOrNull(0)?.image?.url ?: ""
            val contentID = content.id
            val node = CarouselNodeResponse(id = contentID, title = nodeTitle, thumbnailUrl = nodeThumbnail)
            carouselNodes.add(node)
        }

        return carouselNodes
    }


    /**
     * Same view call order as the cursor loop: the loading state first, then the data, then
     * visibility.
     */
    private fun updateUiZendaTra(carousel: SeeAllCarouselResponse) {
        val sectionTitle = carousel.title
        val hasMore = carousel.hasNextPage
        val totalCount = carousel.totalCount
        val dataList = carouselToVerticalList(carousel.nodes)
        view.setHasMoreItems(hasMore)
        view.updateVerticalList(sectionTitle, totalCount, dataList)
        view.showVerticalList()
    }


    /**
     * Each call makes its own channel and loop, so the view's end-of-list callback is replaced by
     * the latest fetch.
     */
    private fun fetchContentFromQueryAndUpdateUI(lifecycleScope: LifecycleCoroutineScope, datasource: suspend (cursor: String?) -> SeeAllCarouselResponse?) {
        // CONFLATED keeps at most one pending signal, so repeated end-of-list callbacks during a
        // load collapse into one further fetch.
        val channel = Channel<Unit>(Channel.CONFLATED)
        // The first signal makes the loop load the first page, with a null cursor, without waiting
        // for a scroll.
        channel.trySend(Unit)

        // trySend does not throw after the channel is closed; the signal is simply dropped.
        view.onEndOfListReached { channel.trySend(Unit) }

        lifecycleScope.launch {
            // The block is cancelled when the lifecycle drops below RESUMED and runs again on
            // resume; the cursor is kept across runs.
            var cursor: String? = null
            // A signal sent while paused stays buffered and is consumed as soon as the block
            // restarts on resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                try {
                    // Suspends until a signal arrives and ends when the channel is closed.
                    for (signal in channel) {
                        val response = datasource(cursor)
                        val sectionTitle = response?.title ?: ""
                        val hasMore = response?.hasNextPage ?: false
                        // A null response also resets the cursor and sets hasMore false, so the
                        // loop shows an empty page with a blank title and stops.
                        cursor = response?.endCursor
                        val totalCount = response?.totalCount
                        val nodeList = response?.nodes ?: emptyList()
                        val dataList = carouselToVerticalList(nodeList)
                        view.setHasMoreItems(hasMore)
                        view.updateVerticalList(sectionTitle, totalCount, dataList)
                        view.showVerticalList()
                        // Stops fetching after the last page; the cleanup below then runs.
                        if (!hasMore) break
                    }
                    // Turns off the loading row, detaches the scroll callback and closes the
                    // channel. After a later resume the loop ends at once and only these calls
                    // repeat.
                    view.setHasMoreItems(false)
                    view.onEndOfListReached(null)
                    channel.close()
                } catch (e: ApolloException) {
                    view.showErrorMessage()
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Iterates and converts a List<CarouselNodeResponse> into a
     * List<VerticalListItem>.
     * */
    internal fun carouselToVerticalList(carouselNodeList: List<CarouselNodeResponse>): MutableList<VerticalListItem> {
        // Produces one item per node, in the same order; an empty input gives an empty list.
        val dataList: MutableList<VerticalListItem> = mutableListOf<VerticalListItem>()
        for (node in carouselNodeList) {
            val callback =
                getItemCallback(
                    id = node.id,
                    typename = node.typename,
                    youtubeLink = node.youTubeLink,
                )

            // The adapter uses isGarrerixTopPick to show the video icon and an all-caps subtitle.
            val item =
                VerticalListItem(
                    id = node.id,
                    title = node.title,
                    subtitle = node.subtitle,
                    badge = node.badge,
                    thumbnailUrl = node.thumbnailUrl,
                    thumbnailDescription = node.accessibilityLabel,
                    isGarrerixTopPick = CarouselNodeType.getFromString(node.typename) == CarouselNodeType.GARRERIX_TV,
                )

            // Set OnClick callback.
            item.onItemClickCallback = callback
            dataList.add(item)
        }

        return dataList
    }

    /**
     * Every [VerticalListItem] is tied to its [CarouselNodeResponse] by the [CarouselNodeType].
     * This returns the correct callback based on the [CarouselNodeType].
     * */
    private fun getItemCallback(
        id: String,
        typename: String,
        youtubeLink: String? = null,
    ): (() -> Unit)? {
        // Any typename outside these cases gives a null callback, so tapping that row does
        // nothing.
        return when (CarouselNodeType.getFromString(typename)) {
            CarouselNodeType.RECIPE, CarouselNodeType.RECIPE_LIST_ITEM ->
                {
                    {
                        val fragment =
                            RecipeDetailsFragment
                                .newInstance(id, view.parentContainerId, view.shouldAddPadding)
                        // RECIPE_LIST_ITEM also opens recipe details and is tagged as a recipe;
                        // for example, id 42 gives RECIPE.typename followed by "[42]".
                        startFragment(fragment, CarouselNodeType.RECIPE.typename + "[$id]")
                    }
                }

            CarouselNodeType.LEARNING_CONTENT ->
                {
                    {
                        val fragment =
                            LearnDetailsFragment
                                .newInstance(id, view.parentContainerId, view.shouldAddPadding)
                        startFragment(fragment, CarouselNodeType.LEARNING_CONTENT.typename + "[$id]")
                    }
                }

            CarouselNodeType.RECIPE_AUTHOR ->
                {
                    {
                        val fragment =
                            ChefProfileFragment
                                .newInstance(id, view.parentContainerId, view.shouldAddPadding)
                        startFragment(fragment, CarouselNodeType.RECIPE_AUTHOR.typename + "[$id]")
                    }
                }

            CarouselNodeType.GARRERIX_TV ->
                {
                    {
                        // Converts the stored YouTube link to a video id and starts the activity
                        // from the view's context.
                        view.fragmentContext.startActivity(FullScreenVideoActivity.createIntent(view.fragmentContext, link = (youtubeLink.getYoutubeVideoId())))
                    }
                }

            else -> null
        }
    }

    /**
     * Start the fragment, via [BaseActivity.startFragment].
     * */
    internal fun startFragment(
        fragment: Fragment,
        tag: String,
    ) {
        // When the view's context is not a BaseActivity, the click is silently ignored.
        if (view.fragmentContext is BaseActivity) {
            (view.fragmentContext as BaseActivity)
                .startFragment(
                    fragment,
                    view.parentContainerId,
                    tag = tag,
                )
        }
    }



}
