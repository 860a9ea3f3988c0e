package app.landing

import app.grill.cache.GrillCache
import app.mqtt.MqttManager
import app.pairing2.ToastMessage
import com.landevo.app.network.graphql.model.User
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Callbacks of the Landing Screen bound to a [LandingViewModel]; [kind] selects which one runs.
 */
class LandingCallbacks(
    val viewModel: LandingViewModel,
    val kind: Int
) : wd.c_2 {

    override fun invoke(p1: Any?): Any? {
        val viewModel = this.viewModel
        return when (kind) {
            0 -> {
                // Switches to the Recipes tab; a non-blank search query becomes the initial filter
                val searchQuery = p1 as String?
                val recipesViewModel = try {
                    // recipesViewModel may not be set yet, and reading it then throws. In that
                    // case the call does nothing, not even a tab switch.
                    viewModel.recipesViewModel
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (recipesViewModel != null) {
                    // A null or blank query resets the content rather than keeping an earlier
                    // filter.
                    if (searchQuery != null && !searchQuery.isBlank()) {
                        recipesViewModel.state_.update { state ->
                            (state as app.recipe.RecipesLandingUiState).copy(pendingSearchQuery = searchQuery)
                        }
                    } else {
                        recipesViewModel.resetContent()
                    }
                    // Navigation follows the state update, so the tab opens with the query already
                    // applied.
                    viewModel.navigateTo(DialogPhase.RECIPES)
                }
                Unit
            }
            1 -> {
                // Opens a recipe from the Learn tab
                val recipeId = p1 as String
                Timber.a.a("LandingNavigation: Cross-tab navigation from Learn to recipe $recipeId")
                viewModel.navigateToRecipe(recipeId)
                Unit
            }
            2 -> {
                // getSelf() failed
                val error = p1 as Throwable?
                Timber.a.f(error, "Failed to refresh user data")
                // Loading is cleared so the refresh indicator does not stay on after a failure.
                viewModel.loadingState.value = false
                val message = ToastMessage("Error", "Failed to refresh grill data")
                viewModel.onMessage(message)
                Unit
            }
            3 -> {
                // MQTT reconnect failed
                val error = p1 as Throwable
                Timber.a.f(error, "Failed to refresh MQTT connection")
                // Only loading is cleared here; no message is shown for a failed reconnect.
                viewModel.loadingState.value = false
                Unit
            }
            4 -> {
                viewModel.updateActiveStatus()
                Unit
            }
            else -> {
                // getSelf() succeeded: store the devices and reconnect MQTT
                val user = p1 as User
                Timber.a.a("getSelf completed successfully, refreshing MQTT connection")
                GrillCache.setDalvetroFromDevices(user.devices)
                val mqttManager = MqttManager.getInstance()
                val onConnected = LandingActions(viewModel, 0)
                val onFailure = LandingCallbacks(viewModel, 3)
                Timber.a.a("[MQTT] Reconnect requested")
                // Disconnect runs before connect, so the reconnect always starts from a closed
                // connection. A failure goes to kind 3, which clears loading.
                mqttManager.closeConnection()
                mqttManager.resetClientAndConnect(onConnected, onFailure)
                Unit
            }
        }
    }
}

/**
 * Actions of the Landing Screen that take no argument, bound to a [LandingViewModel]; [kind]
 * selects which one runs.
 */
class LandingActions(
    val viewModel: LandingViewModel,
    val kind: Int
) : wd.a_2 {

    override fun invoke(): Any? {
        when (kind) {
            else -> {
                // MQTT reconnected after the user refresh: the refresh is over
                Timber.a.a("[MQTT] Reconnected after refresh")
                viewModel.loadingState.value = false
            }
        }
        return Unit
    }
}
