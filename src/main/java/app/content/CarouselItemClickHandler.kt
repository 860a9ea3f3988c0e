/*
 * Routes a tapped carousel item to one of three navigation callbacks by its typename, passing the
 * item id. Items with an empty id or an unrecognized typename are only logged, and every call
 * returns Unit.
 */
package app.content

import com.landevo.app.view.carousel.ContentCarouselItem
import timber.log.Timber

/**
 * Handles clicks on carousel items by routing to appropriate navigation handlers.
 */
class CarouselItemClickHandler(
    val onLearningContent: (String) -> Unit,
    val onRecipe: (String) -> Unit,
    val onRecipeAuthor: (String) -> Unit
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a ContentCarouselItem; anything else, including null, fails the
        // cast with an exception.
        val item = p1 as ContentCarouselItem
        val id = item.id
        if (id.isEmpty()) {
            Timber.a.j("LearnDetailsScreen: Item ID is empty, cannot navigate. Item: $item")
            return Unit
        }

        // Typename matching is exact and case-sensitive.
        when (item.typename) {
            "LearningContent" -> {
                Timber.a.a("LearnDetailsScreen: Navigating to learn content: $id")
                onLearningContent(id)
            }
            "Recipe" -> {
                Timber.a.a("LearnDetailsScreen: Navigating to recipe: $id")
                onRecipe(id)
            }
            "RecipeAuthor" -> {
                Timber.a.a("LearnDetailsScreen: Navigating to chef: $id")
                onRecipeAuthor(id)
            }
            else -> {
                Timber.a.j("LearnDetailsScreen: Unknown item typename '${item.typename}' for item $id")
            }
        }
        return Unit
    }
}
