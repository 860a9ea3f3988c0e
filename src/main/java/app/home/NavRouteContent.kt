/*
 * Maps each integer route id to one navigation destination: it turns a back-stack entry into the
 * string arguments, callbacks and view model that the chosen screen takes, then draws that screen.
 * invoke is the single entry point. It casts its four untyped arguments, reads arguments from the
 * entry's bundle, builds each callback through the composer's remembered-value slots, and calls
 * one of the private wrapper functions at the end of the file. Those wrappers forward to the
 * screens in other packages, always drop the modifier, and in most cases drop the changed and
 * default values too. Remembered values are found by position in the composer, so within a route
 * the number and order of changed and rememberedValue calls must stay the same on every
 * recomposition.
 */
package app.home

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import app.account.AccountScreenKt
import app.search.model.ContentMode
import app.browse.ContentAction as BrowseType
import app.common.CommonAction
import app.bluetooth.ContextAction
import app.landing.NavigationAction
import app.learn2.LearnDetailsViewModel
import app.onboarding.OnboardingNavigator
import app.pairing.flow.PairingNavAction
import app.search.SearchScreen
import K3.E_2
import java.net.URLDecoder
import java.util.Locale

/**
 * Content of the navigation destinations; [routeId] selects the screen that is shown.
 * Every callback is remembered in the composer and recreated only when its key changes.
 */
@Suppress("UNCHECKED_CAST")
class NavRouteContent(
    val navController: E_2,
    val routeId: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * routeId is fixed for each instance, so a given instance always takes the same branch, draws
     * the same screen and makes the same sequence of slot reads on every call.
     */
    @OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
    override fun invoke(animatedScope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        // This checked cast has no other use: a scope of any other type makes the call throw
        // ClassCastException before anything is drawn.
        animatedScope as AnimatedContentScope
        // Accepts either a K3.j_2, from which its entry property is taken, or a NavBackStackEntry
        // itself; other values fail the cast. Only the arguments bundle of the result is read
        // below.
        val backStackEntry = (entry as? K3.j_2)?.entry ?: entry as NavBackStackEntry
        // The same composer goes to every changed and rememberedValue call and to the screen
        // wrapper, so a route's callbacks and its screen live in one run of slots.
        val composerParam = composer as Composer
        // Checked cast only; the incoming flags are never read, and each branch passes its own
        // fixed value to its wrapper.
        changed as Int
        // Routes 0 to 18 each have a branch. Every other id, negative ones included, falls to the
        // else branch and shows the pairing Continue screen.
        when (routeId) {
            0 -> {
                // Read from the composition local on each composition, so the terms callback is
                // built from whichever Context is currently provided. It is the only key in this
                // route that is not navController.
                val context: Context = composerParam.consume(LocalContext)
                // changed() stores navController in its own slot and returns true when it differs
                // from the value stored last time. On the first composition nothing is stored yet,
                // so the callback is created in either case.
                val spiceChanged = composerParam.changed(navController)
                // rememberedValue() returns the next positional slot, or Composer.Empty when
                // nothing was stored there. The changed-then-rememberedValue pairing repeats for
                // every keyed callback below, and each pair must stay in this order.
                var onSpiceClick = composerParam.rememberedValue()
                if (spiceChanged || onSpiceClick === Composer.Empty) {
                    onSpiceClick = NavigationCallback(navController, 3)
                    // Storing the instance means later compositions with an equal navController
                    // hand the screen the very same object instead of a new one.
                    composerParam.updateRememberedValue(onSpiceClick)
                }
                // Each callback has its own changed() call even with the same key, because every
                // call takes a slot of its own; the calls stay paired one-to-one with the
                // callbacks.
                val supportChanged = composerParam.changed(navController)
                var onSupportClick = composerParam.rememberedValue()
                if (supportChanged || onSupportClick === Composer.Empty) {
                    onSupportClick = NavigationCallback(navController, 5)
                    composerParam.updateRememberedValue(onSupportClick)
                }
                val activityChanged = composerParam.changed(navController)
                var onActivityClick = composerParam.rememberedValue()
                if (activityChanged || onActivityClick === Composer.Empty) {
                    onActivityClick = NavigationCallback(navController, 6)
                    composerParam.updateRememberedValue(onActivityClick)
                }
                // No key is checked here. The help-center action is created on the first
                // composition and then reused as long as this group stays in the composition,
                // whatever navController or context become.
                var onHelpCenterClick = composerParam.rememberedValue()
                if (onHelpCenterClick === Composer.Empty) {
                    // Unlike every other callback in this route it receives neither navController
                    // nor context, only an integer.
                    onHelpCenterClick = CommonAction(21)
                    composerParam.updateRememberedValue(onHelpCenterClick)
                }
                val privacyChanged = composerParam.changed(navController)
                var onPrivacyPolicyClick = composerParam.rememberedValue()
                if (privacyChanged || onPrivacyPolicyClick === Composer.Empty) {
                    onPrivacyPolicyClick = NavigationCallback(navController, 7)
                    composerParam.updateRememberedValue(onPrivacyPolicyClick)
                }
                // Keyed on context rather than navController, so a different Context instance from
                // LocalContext yields a new terms action.
                val termsChanged = composerParam.changed(context)
                var onTermsClick = composerParam.rememberedValue()
                if (termsChanged || onTermsClick === Composer.Empty) {
                    onTermsClick = ContextAction(context, 3)
                    composerParam.updateRememberedValue(onTermsClick)
                }
                // The wrapper forwards the six callbacks in this order together with the fixed
                // changed value; the modifier argument is dropped there.
                SettingsScreen(
                    onSpiceClick = onSpiceClick as () -> Unit,
                    onSupportClick = onSupportClick as () -> Unit,
                    onActivityClick = onActivityClick as () -> Unit,
                    onHelpCenterClick = onHelpCenterClick as () -> Unit,
                    onPrivacyPolicyClick = onPrivacyPolicyClick as () -> Unit,
                    onTermsClick = onTermsClick as () -> Unit,
                    modifier = null,
                    composer = composerParam,
                    changed = 3072
                )
            }
            // Route 1 reads nothing from the entry; both of its callbacks are keyed on
            // navController.
            1 -> {
                val homeChanged = composerParam.changed(navController)
                var onNavigateToHome = composerParam.rememberedValue()
                if (homeChanged || onNavigateToHome === Composer.Empty) {
                    onNavigateToHome = NavigationCallback(navController, 14)
                    composerParam.updateRememberedValue(onNavigateToHome)
                }
                val backChanged = composerParam.changed(navController)
                var onBackPressed = composerParam.rememberedValue()
                if (backChanged || onBackPressed === Composer.Empty) {
                    onBackPressed = NavigationCallback(navController, 15)
                    composerParam.updateRememberedValue(onBackPressed)
                }
                // Both callbacks and the changed value pass through the wrapper unchanged, while
                // modifier becomes null.
                ChangePasswordScreen(
                    onNavigateToHome = onNavigateToHome as () -> Unit,
                    onBackPressed = onBackPressed as () -> Unit,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // Learn details with a view model scoped by learn id; the id is used exactly as stored
            // in the arguments.
            2 -> {
                // arguments can be null when the destination was reached without a bundle. That
                // case and a missing key both yield an empty learnId.
                val bundle = backStackEntry.arguments
                val learnId = bundle?.getString("learnId") ?: ""
                // The key gives each learn id its own view model in the owner's store. learnId
                // "42" gives "home_learn_42", and a later visit to the same id under the same
                // owner gets the stored instance back. An absent id gives "home_learn_".
                val viewModelKey = "home_learn_".plus(learnId)
                val currentOwner = LocalViewModelStoreOwner.current(composerParam)
                // Without an owner no view model can be scoped, so the route throws
                // IllegalStateException instead of drawing the screen.
                if (currentOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // default extras; any other owner gets CreationExtras.Empty.
                val creationExtras = (currentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
                // The null factory leaves the choice of factory to viewModel() and the owner. The
                // instance lives in the owner's store rather than in a composer slot, so it
                // outlives this group.
                val viewModelInstance = viewModel(LearnDetailsViewModel::class.java, currentOwner, viewModelKey, null, creationExtras)
                // The slot pairs for this route's callbacks come after the viewModel() call, and
                // that order has to stay fixed between compositions.
                val backChanged = composerParam.changed(navController)
                var onNavigateBack = composerParam.rememberedValue()
                if (backChanged || onNavigateBack === Composer.Empty) {
                    // The back action is a no-argument NavigationCallback, while the next three
                    // are NavigationAction instances that the screen calls with a String.
                    onNavigateBack = NavigationCallback(navController, 13)
                    composerParam.updateRememberedValue(onNavigateBack)
                }
                val collectionChanged = composerParam.changed(navController)
                var onNavigateToCollection = composerParam.rememberedValue()
                if (collectionChanged || onNavigateToCollection === Composer.Empty) {
                    onNavigateToCollection = NavigationAction(navController, 5)
                    composerParam.updateRememberedValue(onNavigateToCollection)
                }
                val contentChanged = composerParam.changed(navController)
                var onNavigateToContent = composerParam.rememberedValue()
                if (contentChanged || onNavigateToContent === Composer.Empty) {
                    onNavigateToContent = NavigationAction(navController, 6)
                    composerParam.updateRememberedValue(onNavigateToContent)
                }
                val searchChanged = composerParam.changed(navController)
                var onNavigateToSearch = composerParam.rememberedValue()
                if (searchChanged || onNavigateToSearch === Composer.Empty) {
                    onNavigateToSearch = NavigationAction(navController, 7)
                    composerParam.updateRememberedValue(onNavigateToSearch)
                }
                // The undecoded learnId is the one shown, so it matches the part of the view model
                // key after "home_learn_".
                learnDetailsScreen(
                    learnId = learnId,
                    onNavigateBack = onNavigateBack as () -> Unit,
                    onNavigateToCollection = onNavigateToCollection as (String) -> Unit,
                    onNavigateToContent = onNavigateToContent as (String) -> Unit,
                    onNavigateToSearch = onNavigateToSearch as (String) -> Unit,
                    viewModel = viewModelInstance,
                    composer = composerParam,
                    changed = 0x40000,
                    default = 0
                )
            }
            // Search with RECIPE as both the default and the fallback content mode.
            3 -> {
                val bundle = backStackEntry.arguments
                // A missing searchType, or a missing bundle, gives "RECIPE".
                val searchType = bundle?.getString("searchType") ?: "RECIPE"
                val bundle2 = backStackEntry.arguments
                val initialQuery = bundle2?.getString("initialQuery")
                // Locale.ROOT makes the upper-casing independent of the device locale, so "learn"
                // always becomes "LEARN", even under locales whose case rules map the letter i
                // differently.
                val upperType = searchType.uppercase(Locale.ROOT)
                // Only LEARN and RECIPE are recognised, in any letter case. Any other value, for
                // example "video", falls back to RECIPE in this route, so an unexpected argument
                // never throws.
                val contentMode = when (upperType) {
                    "LEARN" -> ContentMode.LEARN
                    "RECIPE" -> ContentMode.RECIPE
                    else -> ContentMode.RECIPE
                }
                // A blank query such as "   " is treated like a missing one and reaches the screen
                // as null; "pasta" passes through as is.
                val initialQueryParam = if (initialQuery != null && initialQuery.isNotBlank()) initialQuery else null
                val submitChanged = composerParam.changed(navController)
                var onSearchSubmit = composerParam.rememberedValue()
                if (submitChanged || onSearchSubmit === Composer.Empty) {
                    onSearchSubmit = NavigationCallback(navController, 0)
                    composerParam.updateRememberedValue(onSearchSubmit)
                }
                val recipeChanged = composerParam.changed(navController)
                var onRecipeClick = composerParam.rememberedValue()
                if (recipeChanged || onRecipeClick === Composer.Empty) {
                    onRecipeClick = NavigationAction(navController, 1)
                    composerParam.updateRememberedValue(onRecipeClick)
                }
                val learnChanged = composerParam.changed(navController)
                var onLearnClick = composerParam.rememberedValue()
                if (learnChanged || onLearnClick === Composer.Empty) {
                    onLearnClick = NavigationAction(navController, 2)
                    composerParam.updateRememberedValue(onLearnClick)
                }
                // Both click callbacks are supplied here, so the screen gets a handler for recipe
                // results and for learn results; isPreviewMode is false.
                SearchScreen(
                    contentMode = contentMode,
                    initialQuery = initialQueryParam,
                    onSearchSubmit = onSearchSubmit as () -> Unit,
                    onRecipeClick = onRecipeClick as (String) -> Unit,
                    onLearnClick = onLearnClick as (String) -> Unit,
                    isPreviewMode = false,
                    composer = composerParam,
                    changed = 0,
                    default = 96
                )
            }
            // Search that defaults to LEARN: the argument handling matches route 3 except for the
            // default and the fallback.
            4 -> {
                val bundle = backStackEntry.arguments
                // An absent searchType gives "LEARN" here, not "RECIPE" as in routes 3 and 18.
                val searchType = bundle?.getString("searchType") ?: "LEARN"
                val bundle2 = backStackEntry.arguments
                val initialQuery = bundle2?.getString("initialQuery")
                val upperType = searchType.uppercase(Locale.ROOT)
                // An unknown value such as "video" maps to LEARN in this route. An explicit
                // "recipe" still maps to RECIPE.
                val contentMode = when (upperType) {
                    "LEARN" -> ContentMode.LEARN
                    "RECIPE" -> ContentMode.RECIPE
                    else -> ContentMode.LEARN
                }
                // Blank queries become null, as in route 3.
                val initialQueryParam = if (initialQuery != null && initialQuery.isNotBlank()) initialQuery else null
                val submitChanged = composerParam.changed(navController)
                var onSearchSubmit = composerParam.rememberedValue()
                if (submitChanged || onSearchSubmit === Composer.Empty) {
                    onSearchSubmit = NavigationCallback(navController, 21)
                    composerParam.updateRememberedValue(onSearchSubmit)
                }
                val learnChanged = composerParam.changed(navController)
                var onLearnClick = composerParam.rememberedValue()
                if (learnChanged || onLearnClick === Composer.Empty) {
                    onLearnClick = NavigationAction(navController, 15)
                    composerParam.updateRememberedValue(onLearnClick)
                }
                // onRecipeClick is null, so this route hands the screen a handler for learn
                // results only.
                SearchScreen(
                    contentMode = contentMode,
                    initialQuery = initialQueryParam,
                    onSearchSubmit = onSearchSubmit as () -> Unit,
                    onRecipeClick = null,
                    onLearnClick = onLearnClick as (String) -> Unit,
                    isPreviewMode = false,
                    composer = composerParam,
                    changed = 3072,
                    default = 96
                )
            }
            // Recipe details whose id comes from the entry's chefId argument.
            5 -> {
                val bundle = backStackEntry.arguments
                // The chefId argument, or "" when it is absent, is what the screen receives as its
                // recipeId parameter.
                val chefId = bundle?.getString("chefId") ?: ""
                val chefChanged = composerParam.changed(navController)
                var onNavigateToChef = composerParam.rememberedValue()
                if (chefChanged || onNavigateToChef === Composer.Empty) {
                    onNavigateToChef = NavigationCallback(navController, 20)
                    composerParam.updateRememberedValue(onNavigateToChef)
                }
                val learnChanged = composerParam.changed(navController)
                var onNavigateToLearn = composerParam.rememberedValue()
                if (learnChanged || onNavigateToLearn === Composer.Empty) {
                    onNavigateToLearn = NavigationAction(navController, 13)
                    composerParam.updateRememberedValue(onNavigateToLearn)
                }
                val detailsChanged = composerParam.changed(navController)
                var onNavigateToLearnDetails = composerParam.rememberedValue()
                if (detailsChanged || onNavigateToLearnDetails === Composer.Empty) {
                    onNavigateToLearnDetails = NavigationAction(navController, 14)
                    composerParam.updateRememberedValue(onNavigateToLearnDetails)
                }
                // exploreMenusViewModel and partnerProductsFlow are null here, and the
                // ScreenHelpers wrapper passes null in those positions whatever it is given.
                ScreenHelpers.RecipeDetailsScreen(
                    recipeId = chefId,
                    onNavigateToChef = onNavigateToChef as () -> Unit,
                    onNavigateToLearn = onNavigateToLearn as (String) -> Unit,
                    onNavigateToLearnDetails = onNavigateToLearnDetails as (String) -> Unit,
                    exploreMenusViewModel = null,
                    partnerProductsFlow = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // Learn details reached with a URL-encoded id. The id is decoded before it is used for
            // both the view model key and the screen.
            6 -> {
                val bundle = backStackEntry.arguments
                // An absent argument gives "", and decoding leaves it empty.
                val encodedLearnId = bundle?.getString("learnId") ?: ""
                // Decodes percent escapes and turns '+' into a space, so "a%2Fb+c" becomes "a/b
                // c". A malformed escape such as "%zz" makes URLDecoder throw
                // IllegalArgumentException, which leaves composition.
                val decodedLearnId = URLDecoder.decode(encodedLearnId, "UTF-8")
                // The "learn_" prefix differs from route 2's "home_learn_", so the two routes
                // never share an instance even for the same id under one owner. Because the
                // decoded id is used, "a%20b" and "a b" map to the same instance.
                val viewModelKey = "learn_" + decodedLearnId
                // The owner lookup, the exception when no owner is provided and the choice of
                // creation extras match route 2.
                val currentOwner = LocalViewModelStoreOwner.current(composerParam)
                if (currentOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val creationExtras = (currentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
                // Apart from the key, this lookup matches route 2: a null factory, and the owner's
                // extras where it has them.
                val viewModelInstance = viewModel(LearnDetailsViewModel::class.java, currentOwner, viewModelKey, null, creationExtras)
                // These four slot pairs mirror route 2's in order and type; only the integers
                // given to the callback objects differ.
                val backChanged = composerParam.changed(navController)
                var onNavigateBack = composerParam.rememberedValue()
                if (backChanged || onNavigateBack === Composer.Empty) {
                    onNavigateBack = NavigationCallback(navController, 18)
                    composerParam.updateRememberedValue(onNavigateBack)
                }
                val collectionChanged = composerParam.changed(navController)
                var onNavigateToCollection = composerParam.rememberedValue()
                if (collectionChanged || onNavigateToCollection === Composer.Empty) {
                    onNavigateToCollection = NavigationAction(navController, 9)
                    composerParam.updateRememberedValue(onNavigateToCollection)
                }
                val contentChanged = composerParam.changed(navController)
                var onNavigateToContent = composerParam.rememberedValue()
                if (contentChanged || onNavigateToContent === Composer.Empty) {
                    onNavigateToContent = NavigationAction(navController, 10)
                    composerParam.updateRememberedValue(onNavigateToContent)
                }
                val searchChanged = composerParam.changed(navController)
                var onNavigateToSearch = composerParam.rememberedValue()
                if (searchChanged || onNavigateToSearch === Composer.Empty) {
                    onNavigateToSearch = NavigationAction(navController, 11)
                    composerParam.updateRememberedValue(onNavigateToSearch)
                }
                // The decoded id is the one shown, so it always agrees with the id in the view
                // model key.
                learnDetailsScreen(
                    learnId = decodedLearnId,
                    onNavigateBack = onNavigateBack as () -> Unit,
                    onNavigateToCollection = onNavigateToCollection as (String) -> Unit,
                    onNavigateToContent = onNavigateToContent as (String) -> Unit,
                    onNavigateToSearch = onNavigateToSearch as (String) -> Unit,
                    viewModel = viewModelInstance,
                    composer = composerParam,
                    changed = 0x40000,
                    default = 0
                )
            }
            // A carousel's see-all list. Only carouselId comes from the arguments, and it is ""
            // when absent.
            7 -> {
                val bundle = backStackEntry.arguments
                val carouselId = bundle?.getString("carouselId") ?: ""
                // Fixed to CAROUSEL whatever the entry holds.
                val browseType = BrowseType.CAROUSEL
                val recipeChanged = composerParam.changed(navController)
                var onRecipeClick = composerParam.rememberedValue()
                if (recipeChanged || onRecipeClick === Composer.Empty) {
                    onRecipeClick = NavigationAction(navController, 12)
                    composerParam.updateRememberedValue(onRecipeClick)
                }
                val articleChanged = composerParam.changed(navController)
                var onLearnArticleClick = composerParam.rememberedValue()
                if (articleChanged || onLearnArticleClick === Composer.Empty) {
                    onLearnArticleClick = NavigationCallback(navController, 19)
                    composerParam.updateRememberedValue(onLearnArticleClick)
                }
                // The browse type, id, both callbacks and the fixed changed and default values
                // pass straight through the AdapterUtils wrapper; only modifier is replaced by
                // null.
                AdapterUtils.showCarousel(
                    browseType = browseType,
                    carouselId = carouselId,
                    modifier = null,
                    onRecipeClick = onRecipeClick as (String) -> Unit,
                    onLearnArticleClick = onLearnArticleClick as () -> Unit,
                    composer = composerParam,
                    changed = 6,
                    default = 4
                )
            }
            // Reads no arguments; its single callback is keyed on navController like the others.
            8 -> {
                val googleChanged = composerParam.changed(navController)
                var onGoogleSignInClick = composerParam.rememberedValue()
                if (googleChanged || onGoogleSignInClick === Composer.Empty) {
                    onGoogleSignInClick = NavigationCallback(navController, 27)
                    composerParam.updateRememberedValue(onGoogleSignInClick)
                }
                // The wrapper drops modifier and changed and gives the screen only its callback.
                SignInButton(
                    onGoogleSignInClick = onGoogleSignInClick as () -> Unit,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // The same learn details screen as routes 2 and 6, but with no view model and none of
            // the three forward callbacks.
            9 -> {
                val bundle = backStackEntry.arguments
                // contentId is used as the learn id without decoding, and "" when absent.
                val contentId = bundle?.getString("contentId") ?: ""
                val backChanged = composerParam.changed(navController)
                var onNavigateBack = composerParam.rememberedValue()
                if (backChanged || onNavigateBack === Composer.Empty) {
                    onNavigateBack = OnboardingNavigator(navController, 10)
                    composerParam.updateRememberedValue(onNavigateBack)
                }
                // With a null view model, learnDetailsScreen calls the screen overload that takes
                // none. The three null callbacks become empty lambdas, so those actions do nothing
                // on this route.
                learnDetailsScreen(
                    learnId = contentId,
                    onNavigateBack = onNavigateBack as () -> Unit,
                    onNavigateToCollection = null,
                    onNavigateToContent = null,
                    onNavigateToSearch = null,
                    viewModel = null,
                    composer = composerParam,
                    changed = 0,
                    default = 0x3C
                )
            }
            // A single OnboardingNavigator completes sign-up; no arguments are read.
            10 -> {
                val completeChanged = composerParam.changed(navController)
                var onSignUpComplete = composerParam.rememberedValue()
                if (completeChanged || onSignUpComplete === Composer.Empty) {
                    onSignUpComplete = OnboardingNavigator(navController, 4)
                    composerParam.updateRememberedValue(onSignUpComplete)
                }
                // modifier and changed are not forwarded by the wrapper.
                SuccessDialog(
                    onSignUpComplete = onSignUpComplete as () -> Unit,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // First sign-up step; the viewModel passed below is null and is ignored by the wrapper
            // in any case.
            11 -> {
                val nextChanged = composerParam.changed(navController)
                var onNextClick = composerParam.rememberedValue()
                if (nextChanged || onNextClick === Composer.Empty) {
                    onNextClick = OnboardingNavigator(navController, 0)
                    composerParam.updateRememberedValue(onNextClick)
                }
                val signInChanged = composerParam.changed(navController)
                var onSignInClick = composerParam.rememberedValue()
                if (signInChanged || onSignInClick === Composer.Empty) {
                    onSignInClick = OnboardingNavigator(navController, 1)
                    composerParam.updateRememberedValue(onSignInClick)
                }
                // Only the two callbacks reach the screen; viewModel, modifier and changed stop at
                // the wrapper.
                SignUpNameStep(
                    onNextClick = onNextClick as () -> Unit,
                    onSignInClick = onSignInClick as () -> Unit,
                    viewModel = null,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // Second sign-up step, built like route 11 with different integers for its two
            // navigators.
            12 -> {
                val nextChanged = composerParam.changed(navController)
                var onNextClick = composerParam.rememberedValue()
                if (nextChanged || onNextClick === Composer.Empty) {
                    onNextClick = OnboardingNavigator(navController, 2)
                    composerParam.updateRememberedValue(onNextClick)
                }
                val signInChanged = composerParam.changed(navController)
                var onSignInClick = composerParam.rememberedValue()
                if (signInChanged || onSignInClick === Composer.Empty) {
                    onSignInClick = OnboardingNavigator(navController, 3)
                    composerParam.updateRememberedValue(onSignInClick)
                }
                // As in route 11, the screen receives only its two callbacks.
                SignUpEmailStep(
                    onNextClick = onNextClick as () -> Unit,
                    onSignInClick = onSignInClick as () -> Unit,
                    viewModel = null,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // Four of the five callbacks are OnboardingNavigator instances. The fifth is a
            // NavigationAction, which the screen is given as a (String) -> Unit.
            13 -> {
                val signInChanged = composerParam.changed(navController)
                var onSignInClick = composerParam.rememberedValue()
                if (signInChanged || onSignInClick === Composer.Empty) {
                    onSignInClick = OnboardingNavigator(navController, 5)
                    composerParam.updateRememberedValue(onSignInClick)
                }
                val googleChanged = composerParam.changed(navController)
                var onGoogleSignInClick = composerParam.rememberedValue()
                if (googleChanged || onGoogleSignInClick === Composer.Empty) {
                    onGoogleSignInClick = OnboardingNavigator(navController, 6)
                    composerParam.updateRememberedValue(onGoogleSignInClick)
                }
                val appleChanged = composerParam.changed(navController)
                var onAppleSignInClick = composerParam.rememberedValue()
                if (appleChanged || onAppleSignInClick === Composer.Empty) {
                    // Cast to a one-argument function below, unlike the other four callbacks,
                    // which are cast to () -> Unit.
                    onAppleSignInClick = NavigationAction(navController, 19)
                    composerParam.updateRememberedValue(onAppleSignInClick)
                }
                val completeChanged = composerParam.changed(navController)
                var onComplete = composerParam.rememberedValue()
                if (completeChanged || onComplete === Composer.Empty) {
                    onComplete = OnboardingNavigator(navController, 7)
                    composerParam.updateRememberedValue(onComplete)
                }
                val termsChanged = composerParam.changed(navController)
                var onTermsClick = composerParam.rememberedValue()
                if (termsChanged || onTermsClick === Composer.Empty) {
                    onTermsClick = OnboardingNavigator(navController, 8)
                    composerParam.updateRememberedValue(onTermsClick)
                }
                // The wrapper passes the five callbacks in this order and ignores viewModel,
                // modifier and changed.
                SignUpScreen(
                    onSignInClick = onSignInClick as () -> Unit,
                    onGoogleSignInClick = onGoogleSignInClick as () -> Unit,
                    onAppleSignInClick = onAppleSignInClick as (String) -> Unit,
                    onComplete = onComplete as () -> Unit,
                    onTermsClick = onTermsClick as () -> Unit,
                    viewModel = null,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // The email argument, "" when absent, prefills the forgot-password form.
            14 -> {
                val bundle = backStackEntry.arguments
                val email = bundle?.getString("email") ?: ""
                val backChanged = composerParam.changed(navController)
                var onNavigateBack = composerParam.rememberedValue()
                if (backChanged || onNavigateBack === Composer.Empty) {
                    onNavigateBack = OnboardingNavigator(navController, 9)
                    composerParam.updateRememberedValue(onNavigateBack)
                }
                // onCodeSent stays null and is forwarded to the screen as null; viewModel,
                // modifier, changed and default are dropped by the wrapper.
                ForgotPasswordScreen(
                    initialEmail = email,
                    onNavigateBack = onNavigateBack as () -> Unit,
                    onCodeSent = null,
                    viewModel = null,
                    modifier = null,
                    composer = composerParam,
                    changed = 0,
                    default = 28
                )
            }
            // Reset password for the email argument, "" when absent.
            15 -> {
                val bundle = backStackEntry.arguments
                val email = bundle?.getString("email") ?: ""
                val successChanged = composerParam.changed(navController)
                var onSuccess = composerParam.rememberedValue()
                if (successChanged || onSuccess === Composer.Empty) {
                    onSuccess = NavigationCallback(navController, 28)
                    composerParam.updateRememberedValue(onSuccess)
                }
                val backChanged = composerParam.changed(navController)
                var onNavigateBack = composerParam.rememberedValue()
                if (backChanged || onNavigateBack === Composer.Empty) {
                    onNavigateBack = NavigationCallback(navController, 29)
                    composerParam.updateRememberedValue(onNavigateBack)
                }
                // The wrapper passes these by name, onNavigateBack as onBackClick and onSuccess as
                // onResetSuccess, so their order here does not affect the screen.
                ResetPasswordScreen(
                    email = email,
                    onSuccess = onSuccess as () -> Unit,
                    onNavigateBack = onNavigateBack as () -> Unit,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // Two entry buttons, each keyed on navController; no arguments are read.
            16 -> {
                val signInChanged = composerParam.changed(navController)
                var onSignInClick = composerParam.rememberedValue()
                if (signInChanged || onSignInClick === Composer.Empty) {
                    onSignInClick = NavigationCallback(navController, 25)
                    composerParam.updateRememberedValue(onSignInClick)
                }
                val letsEatChanged = composerParam.changed(navController)
                var onLetsEatClick = composerParam.rememberedValue()
                if (letsEatChanged || onLetsEatClick === Composer.Empty) {
                    onLetsEatClick = NavigationCallback(navController, 26)
                    composerParam.updateRememberedValue(onLetsEatClick)
                }
                // Reached through the OnboardingScreen object, which forwards just the two
                // callbacks.
                OnboardingScreen.AuthButtons(
                    onSignInClick = onSignInClick as () -> Unit,
                    onLetsEatClick = onLetsEatClick as () -> Unit,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
            // The same carousel list as route 7; only the objects and integers behind the two
            // callbacks differ.
            17 -> {
                val bundle = backStackEntry.arguments
                val carouselId = bundle?.getString("carouselId") ?: ""
                val browseType = BrowseType.CAROUSEL
                val recipeChanged = composerParam.changed(navController)
                var onRecipeClick = composerParam.rememberedValue()
                if (recipeChanged || onRecipeClick === Composer.Empty) {
                    onRecipeClick = NavigationAction(navController, 25)
                    composerParam.updateRememberedValue(onRecipeClick)
                }
                val articleChanged = composerParam.changed(navController)
                var onLearnArticleClick = composerParam.rememberedValue()
                if (articleChanged || onLearnArticleClick === Composer.Empty) {
                    // The learn-article callback here is an OnboardingNavigator, where route 7
                    // uses a NavigationCallback.
                    onLearnArticleClick = OnboardingNavigator(navController, 14)
                    composerParam.updateRememberedValue(onLearnArticleClick)
                }
                // Same pass-through as route 7: browse type, id, callbacks and the fixed values
                // reach BrowseList unchanged.
                AdapterUtils.showCarousel(
                    browseType = browseType,
                    carouselId = carouselId,
                    modifier = null,
                    onRecipeClick = onRecipeClick as (String) -> Unit,
                    onLearnArticleClick = onLearnArticleClick as () -> Unit,
                    composer = composerParam,
                    changed = 6,
                    default = 4
                )
            }
            // Parses arguments exactly like route 3, with RECIPE as default and fallback, but runs
            // the search screen in preview mode.
            18 -> {
                val bundle = backStackEntry.arguments
                // Absent or unknown types give RECIPE, as in route 3.
                val searchType = bundle?.getString("searchType") ?: "RECIPE"
                val bundle2 = backStackEntry.arguments
                val initialQuery = bundle2?.getString("initialQuery")
                val upperType = searchType.uppercase(Locale.ROOT)
                val contentMode = when (upperType) {
                    "LEARN" -> ContentMode.LEARN
                    "RECIPE" -> ContentMode.RECIPE
                    else -> ContentMode.RECIPE
                }
                val initialQueryParam = if (initialQuery != null && initialQuery.isNotBlank()) initialQuery else null
                val submitChanged = composerParam.changed(navController)
                var onSearchSubmit = composerParam.rememberedValue()
                if (submitChanged || onSearchSubmit === Composer.Empty) {
                    onSearchSubmit = OnboardingNavigator(navController, 13)
                    composerParam.updateRememberedValue(onSearchSubmit)
                }
                val recipeChanged = composerParam.changed(navController)
                var onRecipeClick = composerParam.rememberedValue()
                if (recipeChanged || onRecipeClick === Composer.Empty) {
                    onRecipeClick = NavigationAction(navController, 24)
                    composerParam.updateRememberedValue(onRecipeClick)
                }
                // isPreviewMode is true and onLearnClick is null, so only recipe results get a
                // handler from this route.
                SearchScreen(
                    contentMode = contentMode,
                    initialQuery = initialQueryParam,
                    onSearchSubmit = onSearchSubmit as () -> Unit,
                    onRecipeClick = onRecipeClick as (String) -> Unit,
                    onLearnClick = null,
                    isPreviewMode = true,
                    composer = composerParam,
                    changed = 0x1b6000,
                    default = 0
                )
            }
            else -> {
                // Covers every routeId outside 0 to 18 and reads no arguments from the entry.
                val continueChanged = composerParam.changed(navController)
                var onContinueClick = composerParam.rememberedValue()
                if (continueChanged || onContinueClick === Composer.Empty) {
                    onContinueClick = PairingNavAction(navController, 14)
                    composerParam.updateRememberedValue(onContinueClick)
                }
                // The wrapper hands the screen only its callback.
                ContinueScreen(
                    onContinueClick = onContinueClick as () -> Unit,
                    modifier = null,
                    composer = composerParam,
                    changed = 0
                )
            }
        }
        // Function4 is declared to return a non-null Any here, so Unit is returned once the screen
        // has been drawn.
        return Unit
    }
}

// The routes call the screens in compiled form (composer and changed last), under the names and parameters
// below; each runs the screen it stands for in the composer given. Parameters map by position.
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(composer, 0)

/**
 * Always passes null for modifier, whatever it receives, and forwards changed unchanged to the
 * account screen.
 */
private fun SettingsScreen(onSpiceClick: () -> Unit, onSupportClick: () -> Unit, onActivityClick: () -> Unit, onHelpCenterClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit, onTermsClick: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
    AccountScreenKt.SettingsScreen(onSpiceClick, onSupportClick, onActivityClick, onHelpCenterClick, onPrivacyPolicyClick, onTermsClick, null, composer, changed)

/**
 * Same shape as SettingsScreen: the two callbacks and changed go through, while modifier becomes
 * null.
 */
private fun ChangePasswordScreen(onNavigateToHome: () -> Unit, onBackPressed: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
    AccountScreenKt.ChangePasswordScreen(onNavigateToHome, onBackPressed, null, composer, changed)

/** The learn article [learnId] (app.content.LearnDetailsScreen); a null view model or callback takes the screen's default. */
private fun learnDetailsScreen(learnId: String, onNavigateBack: () -> Unit, onNavigateToCollection: ((String) -> Unit)?, onNavigateToContent: ((String) -> Unit)?,
    onNavigateToSearch: ((String) -> Unit)?, viewModel: LearnDetailsViewModel?, composer: Composer, changed: Int, default: Int) = compose(composer) {
    // A non-null view model selects the overload that takes it; otherwise the overload without one
    // runs. Null callbacks are replaced here by empty lambdas. changed and default are not
    // forwarded, and compose() runs the call with 0.
    if (viewModel != null) app.content.LearnDetailsScreen(learnId, onNavigateBack, onNavigateToCollection ?: {}, onNavigateToContent ?: {}, onNavigateToSearch ?: {}, viewModel)
    else app.content.LearnDetailsScreen(learnId, onNavigateBack, onNavigateToCollection ?: {}, onNavigateToContent ?: {}, onNavigateToSearch ?: {})
}

/**
 * Wraps each callback in a new lambda on every call, and casts the composer to
 * androidx.compose.runtime.m_2, which throws ClassCastException for any other composer. An
 * argument that is not a String makes the inner cast throw as well.
 */
private object ScreenHelpers {
    /** The chef's page (SharedHelpers.RecipeDetailsScreen): back, a recipe, see all. */
    fun RecipeDetailsScreen(recipeId: String, onNavigateToChef: () -> Unit, onNavigateToLearn: (String) -> Unit, onNavigateToLearnDetails: (String) -> Unit,
        exploreMenusViewModel: Any?, partnerProductsFlow: Any?, composer: Composer, changed: Int) =
        app.util.SharedHelpers.RecipeDetailsScreen(recipeId, { onNavigateToChef() }, { onNavigateToLearn(it as String) },
            { onNavigateToLearnDetails(it as String) }, null, null, composer as androidx.compose.runtime.m_2, changed)
}

/**
 * Drops modifier and passes null in its place; browseType, carouselId, both callbacks, changed and
 * default go through in the same order.
 */
private object AdapterUtils {
    /** The see-all list of a carousel (app.browse.AdapterUtils.BrowseList). */
    fun showCarousel(browseType: BrowseType, carouselId: String, modifier: Any?, onRecipeClick: (String) -> Unit, onLearnArticleClick: () -> Unit,
        composer: Composer, changed: Int, default: Int) =
        app.browse.AdapterUtils.BrowseList(browseType, carouselId, null, onRecipeClick, onLearnArticleClick, composer, changed, default)
}

/**
 * Like every compose()-based wrapper below, it ignores modifier and changed, and the screen
 * receives only its own parameters.
 */
private fun SignInButton(onGoogleSignInClick: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
    compose(composer) { app.auth.screens.SignInButton(onGoogleSignInClick) }

/**
 * Forwards only onSignUpComplete.
 */
private fun SuccessDialog(onSignUpComplete: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
    compose(composer) { app.auth.screens.SuccessDialog(onSignUpComplete) }

/**
 * viewModel is ignored, and the screen is called with its two callbacks only.
 */
private fun SignUpNameStep(onNextClick: () -> Unit, onSignInClick: () -> Unit, viewModel: Any?, modifier: Any?, composer: Composer, changed: Int) =
    compose(composer) { app.auth.screens.SignUpNameStep(onNextClick, onSignInClick) }

/**
 * Same as SignUpNameStep: viewModel, modifier and changed stop here.
 */
private fun SignUpEmailStep(onNextClick: () -> Unit, onSignInClick: () -> Unit, viewModel: Any?, modifier: Any?, composer: Composer, changed: Int) =
    compose(composer) { app.auth.screens.SignUpEmailStep(onNextClick, onSignInClick) }

/**
 * Forwards the five callbacks in order, including the one-argument onAppleSignInClick; viewModel
 * is ignored.
 */
private fun SignUpScreen(onSignInClick: () -> Unit, onGoogleSignInClick: () -> Unit, onAppleSignInClick: (String) -> Unit, onComplete: () -> Unit,
    onTermsClick: () -> Unit, viewModel: Any?, modifier: Any?, composer: Composer, changed: Int) =
    compose(composer) { app.auth.screens.SignUpScreen(onSignInClick, onGoogleSignInClick, onAppleSignInClick, onComplete, onTermsClick) }

/**
 * Forwards initialEmail, onNavigateBack and onCodeSent, which may be null; viewModel, modifier,
 * changed and default are dropped.
 */
private fun ForgotPasswordScreen(initialEmail: String, onNavigateBack: () -> Unit, onCodeSent: (() -> Unit)?, viewModel: Any?, modifier: Any?,
    composer: Composer, changed: Int, default: Int) =
    compose(composer) { app.auth.screens.ForgotPasswordScreen(initialEmail, onNavigateBack, onCodeSent) }

/**
 * Named arguments map onNavigateBack to onBackClick and onSuccess to onResetSuccess.
 */
private fun ResetPasswordScreen(email: String, onSuccess: () -> Unit, onNavigateBack: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
    compose(composer) { app.auth.screens.ResetPasswordScreen(email, onBackClick = onNavigateBack, onResetSuccess = onSuccess) }

/**
 * Groups AuthButtons under the name that route 16 calls.
 */
private object OnboardingScreen {
    /**
     * Passes only the two callbacks to the screen; modifier and changed are ignored.
     */
    fun AuthButtons(onSignInClick: () -> Unit, onLetsEatClick: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
        compose(composer) { app.auth.screens.AuthButtons(onSignInClick, onLetsEatClick) }
}

/** The pairing route's Continue (app.auth.screens.ContinueButton). */
private fun ContinueScreen(onContinueClick: () -> Unit, modifier: Any?, composer: Composer, changed: Int) =
    compose(composer) { app.auth.screens.ContinueButton(onContinueClick) }
