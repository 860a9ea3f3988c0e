/*
 * Performs a single navigation on one NavHostController, chosen by a fixed integer action code,
 * and casts the untyped argument to the type that code expects. Routes are built as strings such
 * as recipe_details, learn_details, chef, see_all and the grill connection screens. Some codes
 * URL-encode the id and some insert it as-is. Some branches wrap navigate in try/catch and log the
 * failure through Timber, while the rest let exceptions from the cast or from navigate reach the
 * caller.
 */
package app.landing

import android.net.Uri
import androidx.navigation.NavHostController
import app.learn.LearnNavGraphBuilder
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.network.graphql.model.LearnContentItem
import com.landevo.app.view.carousel.ContentCarouselItem
import java.net.URLEncoder
import timber.log.Timber

// Runs one of the app's navigations, selected by action, for the given argument
class NavigationAction(
    private val navController: NavHostController,
    private val action: Int
) : wd.c_2 {
    /**
     * Each branch casts param, so a wrong type throws ClassCastException and a null param fails
     * the non-null cast. Codes with no branch of their own, including 28 and above and negatives,
     * fall to the else branch.
     */
    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                // Navigate to learn content with memory tracking
                val learnId = param as String

                // Track initial memory before navigation
                val initialMemory = Runtime.getRuntime().freeMemory()
                // freeMemory counts only the JVM heap's unused bytes, and integer division
                // truncates, so 52428800 bytes logs as 50MB and 1048575 bytes logs as 0MB.
                Timber.d("LandingNavigation: Cross-tab navigation to learn content $learnId - Free memory: ${initialMemory / 1024 / 1024}MB")

                try {
                    // The learn id is not URL-encoded here, unlike codes 9 and 15.
                    navController.navigate("learn_details/$learnId")

                    // Track memory after successful navigation
                    val postNavMemory = Runtime.getRuntime().freeMemory()
                    // Only reached if navigate returns without throwing, so the two memory logs
                    // bracket one successful navigation.
                    Timber.d("LandingNavigation: Successfully navigated to learn content $learnId - Free memory: ${postNavMemory / 1024 / 1024}MB")
                } catch (e: Exception) {
                    // Track memory after failed navigation
                    val postErrorMemory = Runtime.getRuntime().freeMemory()
                    Timber.e(e, "LandingNavigation: Failed to navigate to learn content $learnId - Free memory: ${postErrorMemory / 1024 / 1024}MB")
                }
            }
            1 -> {
                val recipeId = param as String

                try {
                    // URLEncoder.encode uses form encoding, so "beef brisket" becomes beef+brisket
                    // rather than beef%20brisket.
                    navController.navigate("recipe_details/${URLEncoder.encode(recipeId, "UTF-8")}")
                } catch (e: Exception) {
                    Timber.e(e, "HomeNavigation: Error navigating to recipe $recipeId from search")
                }
            }
            2 -> {
                val learnId = param as String

                try {
                    navController.navigate("learn_details/$learnId")
                } catch (e: Exception) {
                    Timber.e(e, "HomeNavigation: Error navigating to learn $learnId from search")
                }
            }
            // Codes 3 to 14 and 17 to 19 have no try/catch, so an unknown route or a bad cast
            // propagates to the caller.
            3 -> {
                val carouselId = param as String
                navController.navigate("see_all/$carouselId")
            }
            4 -> {
                val chefId = param as String
                navController.navigate("chef/$chefId")
            }
            5 -> {
                val targetLearnId = param as String
                navController.navigate("learn_details/$targetLearnId")
            }
            6 -> {
                val recipeId = param as String
                navController.navigate("recipe_details/${URLEncoder.encode(recipeId, "UTF-8")}")
            }
            7 -> {
                val chefId = param as String
                navController.navigate("chef/$chefId")
            }
            8 -> {
                val carouselId = param as String
                navController.navigate("see_all/$carouselId")
            }
            9 -> {
                val targetLearnId = param as String
                navController.navigate("learn_details/${URLEncoder.encode(targetLearnId, "UTF-8")}")
            }
            10 -> {
                val recipeId = param as String
                navController.navigate("recipe_details/${URLEncoder.encode(recipeId, "UTF-8")}")
            }
            11 -> {
                val chefId = param as String
                navController.navigate("chef/$chefId")
            }
            12 -> {
                // Navigates only for LearningContent, Recipe and RecipeAuthor with a non-empty id,
                // and any other typename does nothing. Chef ids are inserted without encoding.
                val item = param as VerticalListData
                val type = item.typename
                val id = item.id
                if (type == "LearningContent") {
                    if (id.isNotEmpty()) {
                        navController.navigate("learn_details/${URLEncoder.encode(id, "UTF-8")}")
                    }
                } else if (type == "Recipe") {
                    if (id.isNotEmpty()) {
                        navController.navigate("recipe_details/${URLEncoder.encode(id, "UTF-8")}")
                    }
                } else if (type == "RecipeAuthor" && id.isNotEmpty()) {
                    navController.navigate("chef/$id")
                }
            }
            13 -> {
                val recipe = param as VerticalListData
                // Unlike code 12, this neither checks typename nor skips an empty id, so an empty
                // id gives the route recipe_details/ with nothing after it.
                navController.navigate("recipe_details/${URLEncoder.encode(recipe.id, "UTF-8")}")
            }
            14 -> {
                val carouselId = param as String
                navController.navigate("see_all_learn/$carouselId")
            }
            15 -> {
                val learnId = param as String

                try {
                    navController.navigate("learn_details/${URLEncoder.encode(learnId, "UTF-8")}")
                } catch (e: Exception) {
                    Timber.e(e, "LearnNavigation: Error navigating to learn $learnId from search")
                }
            }
            16 -> {
                val item = param as LearnContentItem
                // An empty id skips the typename match entirely, and an unknown typename falls
                // through the when without navigating. Each target has its own try/catch, so the
                // log names which kind of item failed.
                if (item.id.isNotEmpty()) {
                    when (item.typename) {
                        "LearningContent" -> {
                            Timber.d("LearnNavigation: Navigating to learn details for ${item.id}")
                            try {
                                navController.navigate("learn_details/${URLEncoder.encode(item.id, "UTF-8")}")
                            } catch (e: Exception) {
                                Timber.e(e, "LearnNavigation: Error navigating to learn details ${item.id}")
                            }
                        }
                        "Recipe" -> {
                            Timber.d("LearnNavigation: Navigating to recipe ${item.id} within Learn tab")
                            try {
                                navController.navigate("recipe_details/${URLEncoder.encode(item.id, "UTF-8")}")
                            } catch (e: Exception) {
                                Timber.e(e, "LearnNavigation: Error navigating to recipe ${item.id}")
                            }
                        }
                        "RecipeAuthor" -> {
                            Timber.d("LearnNavigation: Navigating to chef profile ${item.id} within Learn tab")
                            try {
                                navController.navigate("chef/${item.id}")
                            } catch (e: Exception) {
                                Timber.e(e, "LearnNavigation: Error navigating to chef profile ${item.id}")
                            }
                        }
                    }
                }
            }
            17 -> {
                val carouselId = param as String
                Timber.d("LearnNavigation: Navigating to see all for $carouselId")
                navController.navigate("see_all_learn/$carouselId")
            }
            18 -> {
                val email = param as String
                // The email goes into the query argument unencoded, unlike the Uri.encode used by
                // code 22.
                navController.navigate("forgot_password?email=$email")
            }
            19 -> {
                val email = param as String
                // The options for this navigate come from LearnNavGraphBuilder(16), cast to the
                // NavOptionsBuilder receiver lambda that navigate takes; the cast throws if that
                // object is not such a function.
                navController.navigate("existing_account/$email", LearnNavGraphBuilder(16) as androidx.navigation.NavOptionsBuilder.() -> Unit)
            }
            20 -> {
                val card = param as ContentCarouselItem
                val id = card.id
                // Only Recipe cards with a non-empty id navigate, and any exception from navigate
                // is dropped without a log.
                if (id.isNotEmpty()) {
                    if (card.typename == "Recipe") {
                        try {
                            navController.navigate("recipe_details/${URLEncoder.encode(id, "UTF-8")}")
                        } catch (_: Exception) { }
                    }
                }
            }
            21 -> {
                val carouselId = param as String

                // SAVED_RECIPES is matched exactly and opens saved_recipes; every other id goes to
                // see_all_recipes/<id>.
                if (carouselId == "SAVED_RECIPES") {
                    // Navigate to saved recipes screen
                    navController.navigate("saved_recipes")
                } else {
                    navController.navigate("see_all_recipes/$carouselId")
                }
            }
            22 -> {
                val filter = param as String
                try {
                    // Uri.encode percent-encodes, so "smoked ribs" becomes smoked%20ribs and an &
                    // in the filter cannot end the initialQuery value early.
                    navController.navigate("search/RECIPE?initialQuery=${Uri.encode(filter)}")
                } catch (e: Exception) {
                    Timber.e(e, "Navigation: Error navigating to search with filter $filter")
                }
            }
            23 -> {
                val item = param as VerticalListData
                val type = item.typename
                // Accepts both Recipe and RecipeListItem, whereas code 25 accepts only Recipe;
                // both skip empty ids.
                if (type == "Recipe" || type == "RecipeListItem") {
                    val id = item.id
                    if (id.isNotEmpty()) {
                        navController.navigate("recipe_details/${URLEncoder.encode(id, "UTF-8")}")
                    }
                }
            }
            24 -> {
                val recipeId = param as String

                try {
                    navController.navigate("recipe_details/${URLEncoder.encode(recipeId, "UTF-8")}")
                } catch (e: Exception) {
                    Timber.e(e, "Navigation: Error navigating to recipe $recipeId")
                }
            }
            25 -> {
                val item = param as VerticalListData
                if (item.typename == "Recipe") {
                    val id = item.id
                    if (id.isNotEmpty()) {
                        navController.navigate("recipe_details/${URLEncoder.encode(id, "UTF-8")}")
                    }
                }
            }
            26 -> {
                val connectionIssue = param as Int
                // Only 2 opens scan_serial_landing; 1 and any other value, including 0 and
                // negatives, open grill_internet_checkpoint.
                when (connectionIssue) {
                    1 -> navController.navigate("grill_internet_checkpoint")
                    2 -> navController.navigate("scan_serial_landing")
                    else -> navController.navigate("grill_internet_checkpoint")
                }
            }
            27 -> {
                param as String
                navController.navigate("scan_serial_landing")
            }
            else -> {
                // Every code without a branch needs a Boolean here: true opens weak_wifi and false
                // opens connect_to_grill.
                val isWeakWifi = param as Boolean
                if (isWeakWifi) {
                    navController.navigate("weak_wifi")
                } else {
                    navController.navigate("connect_to_grill")
                }
            }
        }
    }
}
