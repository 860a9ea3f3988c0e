package screens

import K3.E_2
import K3.q_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pairing.actions.PairingScreen
import com.landevo.app.R
import com.landevo.app.grill.pairing.model.PairingSession

/**
 * Destination body of the pairing graph built from the nav controller alone, picked by [kind]
 * (the graph builds 19, the weak Wi-Fi warning): the home Wi-Fi is weak at the grill; the user
 * connects anyway or goes back to choose another network.
 */
class NavControllerLambda(val navController: E_2, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, backStackEntry: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { WeakWifiScreen(navController) }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun WeakWifiScreen(navController: E_2) {
    PairingScreen(
        onBackClick = { navController.popBackStack() },
        modifier = Modifier,
        headerTitle = stringResource(R.string.pair_wifi_help_title_weak),
        body = stringResource(R.string.weak_wifi_warning_text, PairingSession.homeWifiSsid),
        bottomBar = {
            Button(onClick = { q_2.g(navController, "connect_to_grill") }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.continue_button))
            }
            TextButton(onClick = { q_2.g(navController, "choose_wifi") }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pairing_first_description))
            }
        },
        content = {}
    )
}
