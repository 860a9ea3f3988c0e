package app.pairing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppTextStyle
import app.markdown.BodyText
import app.markdown.StyledText
import app.modifiers.withBorder

object ComposeCards {
    @Composable
    fun ErrorContent(
        enabled: Boolean,
        message: String?,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier,
        loading: Boolean = false,
        showIndicator: Boolean = false,
        icon: (@Composable () -> Unit)? = null,
        action: @Composable () -> Unit
    ) {
        Box(modifier) {
            // The content is hidden while busy or failed, unless it is forced to stay visible
            if (loading || (!enabled && message == null)) {
                // Drawn first, so the indicator and the message content below paint over it inside
                // the Box.
                action()
            }
            if (enabled) {
                // Shown whenever enabled, independent of loading and message.
                LoadingIndicator(overlay = showIndicator)
            }
            if (message != null) {
                // A supplied icon takes the place of sectionHeader. Neither is drawn while message
                // is null.
                if (icon != null) {
                    icon()
                } else sectionHeader(onRetry, null, showIndicator)
            }
        }
    }

    @Composable
    fun CategoryList(list: List<Any>, onCategoryClick: (Any) -> Unit, modifier: Modifier = Modifier) {
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppDimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so items are tracked by position. The callback receives the element
            // itself, not its displayed text.
            items(list) { category ->
                Text(category.toString(), Modifier.clickable { onCategoryClick(category) })
            }
        }
    }

    @Composable
    fun SectionList(list: List<SettingsSection>, modifier: Modifier) {
        Column(modifier) {
            // Sections are composed eagerly in a Column, so every item is built even when off
            // screen.
            for (section in list) {
                Section(section.title, section.items)
            }
        }
    }

    @Composable
    fun ItemRow(item: SettingsItem, modifier: Modifier = Modifier) {
        val hasClick = item.onClick != null
        Row(
            modifier = modifier
                .fillMaxWidth()
                .let { if (hasClick) it.clickable { item.onClick?.invoke() } else it }
                .padding(horizontal = AppDimens.horizontalPadding, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(text = item.title, color = AppColors.textPrimary, fontSize = 14)
            Row {
                BodyText(text = item.value, color = AppColors.textPrimary, fontSize = 14)
                item.icon?.let { icon ->
                    Box(Modifier.padding(start = 8.dp)) {
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.textPrimary
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun Section(title: String, items: List<SettingsItem>, modifier: Modifier = Modifier) {
        Column(modifier) {
            Box(Modifier.withBorder(1.dp, AppColors.divider)) {
                StyledText(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.horizontalPadding, vertical = 20.dp)
                        .fillMaxWidth(),
                    color = AppColors.textPrimary,
                    style = AppTextStyle.H5
                )
            }
            for (item in items) {
                Box(Modifier.withBorder(1.dp, AppColors.divider)) {
                    ItemRow(item)
                }
            }
        }
    }

    @Composable
    fun ViewModelScreen(viewModel: InputViewModel) {
        val name = viewModel.nameState.collectAsState()
        val email = viewModel.emailState.collectAsState()
        val selection = viewModel.selectionState.collectAsState()
        val phone = viewModel.phoneState.collectAsState()
        val result = viewModel.resultState.collectAsState()
        // remember keeps one host state across recompositions, so a snackbar in progress is not
        // dropped.
        val snackbarHostState = remember { SnackbarHostState() }
        // The effect restarts whenever name or email changes. A restart cancels a snackbar still
        // being shown and shows the new one. When both are non-null, name wins.
        LaunchedEffect(name.value, email.value) {
            val message = name.value ?: email.value
            if (message != null) {
                snackbarHostState.showSnackbar(message.toString())
            }
        }
        d0.e_2.i(snackbarHostState, null) {
            Column {
                // A null value renders as the text "null".
                Text(phone.value.toString())
                Text(result.value.toString())
                Text(selection.value.toString())
                Text(name.value.toString())
                Text(email.value.toString())
            }
        }
    }
}
