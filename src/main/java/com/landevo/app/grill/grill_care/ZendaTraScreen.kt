package com.landevo.app.grill.grill_care

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.zendatra.pairing.CtaViewModel
import com.landevo.app.compose.Header
import com.landevo.app.compose.HeaderType
import com.landevo.app.compose.Paragraph2
import com.landevo.app.network.graphql.model.ZendaTraCard
import com.landevo.app.network.graphql.model.ZendaTraCta
import com.landevo.app.network.graphql.model.ZendaTraResource

/**
 * The grill care screen: a back button, the hero's title and description, then one line per
 * content item. A card opens its deeplink through the view model.
 */
@Composable
fun ZendaTraScreen(viewModel: CtaViewModel, onBackClick: () -> Unit) {
    val state by viewModel.careStateFlow.collectAsState()
    val context = LocalContext.current
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 25.dp)) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        Header(text = state.hero.title, type = HeaderType.H2)
        Paragraph2(text = state.hero.description)
        state.contentItems.forEach { item ->
            when (item) {
                is ZendaTraCard -> Header(
                    text = item.title,
                    modifier = Modifier.clickable { viewModel.handleCta(ZendaTraCta(deeplink = item.deeplink), context) },
                    type = HeaderType.H4
                )
                is ZendaTraResource -> Header(text = item.title, type = HeaderType.H4)
                else -> {}
            }
        }
    }
}
