/*
 * Wires up the landing view model when invoked. It hands over the four tab view models, replays
 * any stored recipe or learn navigation, attaches the three tab NavHostControllers and installs
 * the learn navigation callback. The pending navigations run before the navigator fields are
 * assigned further down.
 */
package app.landing

import androidx.navigation.NavHostController
import app.home.ContentViewModel
import app.learn.LearnViewModel
import app.recipe.RecipeLandingViewModel
import app.shop.InitialStateProvider
import timber.log.Timber

class LandingSetup(
    private val landingViewModel: LandingViewModel,
    private val homeViewModel: ContentViewModel,
    private val recipesViewModel: RecipeLandingViewModel,
    private val learnViewModel: LearnViewModel,
    private val shopViewModel: InitialStateProvider,
    private val recipeNavigator: NavHostController,
    private val learnNavigator: NavHostController,
    private val shopNavigator: NavHostController,
) : () -> Unit {
    /**
     * Every step writes to landingViewModel; nothing is returned, and the controllers and view
     * models come only from the constructor.
     */
    override fun invoke() {
        // Hand the tab view models to the landing view model
        landingViewModel.contentViewModel = homeViewModel
        landingViewModel.recipesViewModel = recipesViewModel
        landingViewModel.learnViewModel = learnViewModel
        landingViewModel.tabViewModel = shopViewModel

        // Check for pending recipe navigation
        landingViewModel.pendingRecipeId?.let { recipeId ->
            Timber.d("LandingViewModel: Processing pending recipe navigation to $recipeId")
            landingViewModel.navigateToRecipe(recipeId)
            // Cleared only after navigateToRecipe returns, so a later invoke won't repeat the
            // navigation; if the call throws, the id stays set.
            landingViewModel.pendingRecipeId = null
        }
        
        // Check for pending learn content navigation
        landingViewModel.pendingLearnId?.let { learnId ->
            Timber.d("LandingViewModel: Processing pending learn navigation to $learnId")
            landingViewModel.navigateToLearn(learnId)
            // Cleared in the same way as the recipe id, so each pending learn id is consumed once.
            landingViewModel.pendingLearnId = null
        }

        // Initialize navigation
        landingViewModel.onTabChanged = recipeNavigator
        // Each NavHostController is stored under the field name as it stands, with learnNavigator
        // going to onDeviceChanged and shopNavigator to onSessionChanged.
        landingViewModel.onDeviceChanged = learnNavigator
        landingViewModel.onSessionChanged = shopNavigator

        Timber.d("LandingViewModel: Setting recipe navigation function")
        // Action 0 navigates to learn_details on the recipe navigator, so the learn callback opens
        // learn content inside the recipe tab's navigation graph.
        val learnNavigation = NavigationAction(
            recipeNavigator,
            0
        )

        Timber.d("LandingViewModel: Setting learn navigation function")
        // Once set, invoking onLearnNavigate with a learn id String goes through NavigationAction
        // code 0, which logs free memory before and after the navigate.
        landingViewModel.onLearnNavigate = learnNavigation
    }
}
