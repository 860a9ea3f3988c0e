/*
 * Holds main-screen state and child view models, and routes their UI actions back to the host
 * activity. The host assigns startFragment and navigateIntent, and the landing and dashboard view
 * models call through them, so any action made while either is null is dropped. On each resume it
 * copies the cached grill's active custom cook into the dashboard's make-now state. Web view URL
 * and snackbar messages are exposed for the UI to observe.
 */
package com.landevo.app

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.landevo.app.compose.components.SnackBarViewModel
import com.landevo.app.compose.components.Toast
import com.landevo.app.grill.control.dashboard.DashboardViewModel
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel
import com.landevo.app.grill.grill_care.ZendaTraActivity
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.landing.LandingViewModel
import com.landevo.app.network.graphql.model.recipe.MakeNowRecipe
import com.landevo.app.util.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class MainActivityViewModel : ViewModel(), DefaultLifecycleObserver {
    private var navController: NavController? = null

    private val _webViewUrl = MutableStateFlow<String?>(null)
    /**
     * toggleWebView with no argument resets this to null.
     */
    val webViewUrl: StateFlow<String?> = _webViewUrl.asStateFlow()

    var startFragment: ((Fragment, String) -> Unit)? = null
        set(value) {
            field = value
        }

    var navigateIntent: ((Intent) -> Unit)? = null
        set(value) {
            field = value
        }

    val snackBarViewModel = SnackBarViewModel()


    val temperatureBackgroundViewModel = TemperatureBackgroundViewModel()
    /**
     * startFragment is read when the lambda runs, so a later assignment still takes effect; the
     * last lambda starts the temperature background animation on true and stops it on false.
     */
    val landingActivityViewModel = LandingViewModel(
        this::toggleWebView, this::toast, { destination, tag ->
            this.startFragment?.invoke(destination, tag)
        }, { value ->
            if (value) {
                temperatureBackgroundViewModel.animate()
            } else {
                temperatureBackgroundViewModel.stopAnimation()
            }
        })
    val dashboardViewModel = DashboardViewModel(
    ) { intent -> navigateIntent?.invoke(intent) }

    private fun syncMakeNow(){
        val currentGrill = GrillCache.illestGrill

        // Runs only when the cached grill has a recipe cook cycle with a non-empty name; a null
        // grill, cook or cycle name skips the sync.
        if(currentGrill?.customCook?.getRecipeCookCycle()?.cycleName?.isNotEmpty() == true) {
            // Prefers the make-now recipe saved for this grill's thingName, copying its id, title,
            // grill command and started flag.
            var makeNowRecipe = Preferences.getMakeNowRecipe(currentGrill.thingName)
                ?.let { MakeNowRecipe(recipeId = it.recipe.id, recipeTitle = it.recipe.metaSection.title, grillCommand = it.recipe.grillCommand, isStarted = it.isStarted) }

            if(makeNowRecipe == null) {
                // With nothing saved, falls back to a recipe carrying only the cycle name as its
                // title.
                makeNowRecipe = MakeNowRecipe(recipeTitle = currentGrill.customCook?.getRecipeCookCycle()?.cycleName?: ""
                )
            }

            dashboardViewModel.makeNowViewModel.setMakeNow(grillUuid = currentGrill.thingName, recipe = makeNowRecipe)
        }
    }


    fun toggleWebView(url: String? = null) {
        _webViewUrl.value = url
    }
    //make snackbar available to any view model or composable

    fun toast(toast: Toast) {
        snackBarViewModel.updateMessage(toast)
    }

    fun navigateToZendaTra(deviceId: Int, context: Context) {
        Timber.d("Navigating to Grill Care for Device ID: $deviceId")
        // Starts the activity straight from the given context rather than through navigateIntent.
        val intent = Intent(context, ZendaTraActivity::class.java).apply {
            putExtra("device_id", deviceId)
        }
        context.startActivity(intent)
    }


    fun setInternalVars(navController: NavController) {
        this.navController = navController
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        syncMakeNow()
    }


}
