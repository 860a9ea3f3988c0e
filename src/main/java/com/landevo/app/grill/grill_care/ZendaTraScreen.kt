package com.landevo.app.grill.grill_care

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.zendatra.pairing.CtaViewModel
import com.landevo.app.compose.components.Toolbar
import com.landevo.app.compose.components.WebView
import com.landevo.app.grill.grill_care.components.ZendaTraContent
import com.landevo.app.grill.grill_care.components.ZendaTraResourceScreen
import com.landevo.app.grill.grill_care.components.ZendaTraViewHeader
import com.landevo.app.util.Screens

/**
 * The grill care screen: the landing (a back button, the hero header, the content items) and the
 * resources list that "show all" opens, both drawn by the grill care components from [care]'s
 * fetched data; the web view over them while [care]'s webViewUrl holds a link (back closes it).
 */
@Composable
fun ZendaTraScreen(viewModel: CtaViewModel, care: ZendaTraViewModel, onBackClick: () -> Unit) {
    val state by care.uiState.collectAsState()
    val navController = rememberNavController()
    care.setInternalVars(navController, LocalContext.current)
    NavHost(navController, startDestination = Screens.ZendaTra.Landing.route) {
        composable(Screens.ZendaTra.Landing.route) {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Toolbar(onBackClick = { care.onBackClick(onBackClick) })
                ZendaTraViewHeader(state.hero, care)
                Box(modifier = Modifier.padding(25.dp)) { ZendaTraContent(state.contentItems.filterNotNull(), care) }
            }
        }
        composable(Screens.ZendaTra.Resources.route) { ZendaTraResourceScreen(care) }
    }
    val webViewUrl by care.webViewUrl.collectAsState()
    BackHandler(webViewUrl != null) { care.toggleWebView(null) }
    WebView(webViewUrl) { care.toggleWebView(null) }
}
