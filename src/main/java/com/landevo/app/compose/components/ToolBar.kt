/*
 * Draws a top bar that stacks an optional back button at the start, a centered uppercased title
 * and an optional menu slot at the end inside one Box. The preview shows it as a Scaffold top bar
 * inside the app theme.
 */
package com.landevo.app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController

import com.landevo.app.R
import com.landevo.app.compose.GarrerixTheme

@Composable
fun Toolbar(
    title: String = "",
    titleColor: Color = Color.Black,
    icon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onBackClick: (() -> Unit)? = null,
    menu: (@Composable () -> Unit)? = null
) {
    val controller = rememberNavController()
    // Box children overlap, so the title spans the full width beneath the button and menu; the
    // 75dp top padding pushes the whole bar down.
    Box(modifier = Modifier.padding(top = 75.dp), contentAlignment = Alignment.CenterStart) {
        // A null onBackClick hides the back button entirely rather than showing an inert one.
        if (onBackClick != null) {
            IconButton(
                onClick = {
                    // Navigate up when there is something to go back to, otherwise defer to the caller
                    if (controller.previousBackStackEntry != null) {
                        controller.navigateUp()
                    } else {
                        onBackClick()
                    }
                }
            ) {
                // The tint reuses titleColor so the icon always matches the title text.
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier.padding(0.dp),
                    tint = titleColor
                )
            }
        }
        // The full-width centered text keeps the title centered on the bar whether or not a button
        // or menu is present; one line with ellipsis keeps long titles from growing the bar.
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = titleColor,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineLarge
        )
        if (menu != null) {
            // The menu is drawn after the title, so it sits on top of it at the end edge.
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                menu()
            }
        }
    }
}

/**
 * A no-op onBackClick is passed so the back button appears in the preview.
 */
@CombinedPreview
@Composable
fun ToolbarPreview() = GarrerixTheme {
    Scaffold(
        topBar = {
            Toolbar(
                title = "Some Title",
                onBackClick = {}
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            )
        }
    )
}
