/*
 * Turns a click on a home-screen item into a route, a video launch or a delegated handler call,
 * choosing behaviour from the index given at construction. With index 1 the argument is a
 * ContentCarouselItem, and its exact typename string picks either a route passed with
 * navController to q_2.g or a full-screen video intent started from activity. Any other index
 * casts the argument to VerticalListData and hands it to handleVerticalListItemClick. Each route
 * or video step runs inside its own try, so an exception there is logged through Timber instead of
 * escaping, and invoke returns Unit in every case.
 */
package app.home

import K3.E_2
import K3.q_2
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.enumeration.CarouselNodeType as ContentType
import com.landevo.app.burger.mediaplay.FullScreenVideoActivity
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.util.MediaUrlResolver
import com.landevo.app.view.carousel.ContentCarouselItem
import java.net.URLEncoder
import timber.log.Timber

/**
 * Implemented as a one-argument function so an instance can be passed where a click lambda is
 * expected; index fixes which argument type invoke casts to.
 */
class CarouselItemClickHandler : (Any?) -> Any {

    @JvmField
    val index: Int

    @JvmField
    val activity: BaseActivity

    @JvmField
    val navController: E_2

    constructor(activity: BaseActivity, navController: E_2, index: Int) {
        this.index = index
        this.activity = activity
        this.navController = navController
    }

    override fun invoke(p1: Any?): Any {
        when (index) {
            1 -> {
                // Precondition: with index 1 the argument must be a ContentCarouselItem; this cast
                // sits outside every try, so a mismatch throws to the caller.
                val contentCarouselItem = p1 as ContentCarouselItem
                val log = Timber.a
                val itemId = contentCarouselItem.id
                val typename = contentCarouselItem.typename

                log.a("HomeNavigation: handleCarouselItemClick called with item id='$itemId' typename='$typename' title='${contentCarouselItem.title}'")

                // An empty id stops here with only a warning, because every route below appends
                // the id and would otherwise end in a bare segment such as "chef/".
                if (itemId.length == 0) {
                    log.j("HomeNavigation: Item ID is empty, cannot navigate. Item: $contentCarouselItem")
                } else if (typename == "LearningContent") {
                    log.a("HomeNavigation: Handling learning content click for $itemId - navigating within Home tab")

                    try {
                        val learnRoute = "learn_details/" + itemId
                        log.a("HomeNavigation: Created route: $learnRoute")
                        q_2.g(navController, learnRoute)
                        log.a("HomeNavigation: Learn navigation call completed successfully")
                    } catch (e: Exception) {
                        Timber.a.f(e, "HomeNavigation: Error navigating to learning content $itemId")
                    }
                } else if (typename == "Recipe") {
                    log.a("HomeNavigation: Handling recipe click for $itemId - navigating within Home tab")

                    try {
                        // Only the recipe route URL-encodes the id, so an id "a b/c" becomes
                        // "recipe_details/a+b%2Fc" and stays one path segment.
                        val recipeRoute = "recipe_details/" + URLEncoder.encode(itemId, "UTF-8")
                        log.a("HomeNavigation: Created route: $recipeRoute")
                        q_2.g(navController, recipeRoute)
                        log.a("HomeNavigation: Navigation call completed successfully")
                    } catch (e: Exception) {
                        Timber.a.f(e, "HomeNavigation: Error navigating to recipe $itemId")
                    }
                } else if (typename == "RecipeAuthor") {
                    log.a("HomeNavigation: Handling recipe author click for $itemId")

                    try {
                        q_2.g(navController, "chef/$itemId")
                    } catch (e: Exception) {
                        Timber.a.f(e, "HomeNavigation: Error navigating to chef profile $itemId")
                    }
                } else if (typename == "GarrerixTV") {
                    log.a("HomeNavigation: Handling VideoChannel click for $itemId")

                    // A null youtubeUrl is treated as empty, so both cases end in the warning
                    // below rather than an intent.
                    val youtubeUrl = contentCarouselItem.youtubeUrl ?: ""
                    if (youtubeUrl.length > 0) {
                        try {
                            // The URL goes through MediaUrlResolver.resolve before createIntent; a
                            // throw from either call or from startActivity is caught and logged
                            // with the item id.
                            activity.startActivity(FullScreenVideoActivity.createIntent(activity, MediaUrlResolver.resolve(youtubeUrl), 0, true))
                        } catch (e: Exception) {
                            Timber.a.f(e, "HomeNavigation: Error opening VideoChannel video $itemId")
                        }
                    } else {
                        log.j("HomeNavigation: VideoChannel item $itemId has empty youtube URL")
                    }
                } else {
                    // For an unmatched typename the warning lists the typename of every
                    // ContentType entry, so the log shows the enumeration's values next to the one
                    // received.
                    val availableTypes = ContentType.entries.map { it.typename }
                    log.j("HomeNavigation: Unknown item typename '$typename' for item $itemId. Available types: $availableTypes")
                }
            }

            else -> {
                // Every index other than 1 takes this path; the argument must be VerticalListData
                // or the cast throws.
                val data = p1 as VerticalListData
                handleVerticalListItemClick(activity, data, navController)
            }
        }

        return Unit
    }
}
