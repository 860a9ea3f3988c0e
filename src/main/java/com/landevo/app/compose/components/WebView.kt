/*
 * Shows a web page in a full-screen bottom sheet, with a toolbar whose close icon calls back and a
 * progress bar that shows until the page has loaded. The sheet is open whenever url is non-null,
 * and dismissing it also calls back. A platform WebView is built by the AndroidView factory and
 * its update block loads url. The client's onPageFinished sets the remembered loadingFinished
 * flag, which recomposes the screen and fades the progress bar out.
 */
package com.landevo.app.compose.components

import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.landevo.app.compose.GarrerixColors
import app.modifiers.bottomBorder

@Composable
fun WebView(url: String?, back: () -> Unit) {
    // Remembered so the flag survives recompositions; it starts false so the progress bar shows
    // while the first page loads.
    var loadingFinished by remember {
        mutableStateOf(false)
    }
    // show follows url, so a null url keeps the sheet closed; dismissing the sheet calls back, the
    // same handler the close icon uses.
    FullScreenModalBottomSheet(
        show = url != null, onDismissRequest = back
    ) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(GarrerixColors.garrerixWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    Modifier
                        .background(GarrerixColors.text500)
                        .bottomBorder(1.dp, Color.White.copy(alpha = .05f)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Toolbar(
                        titleColor = GarrerixColors.garrerixWhite,
                        icon = Icons.Filled.Close,
                        onBackClick = { back() }
                    )
                }
                // Visible while loadingFinished is false; once onPageFinished sets it to true, the
                // bar fades out.
                AnimatedVisibility(visible = !loadingFinished, enter = fadeIn(), exit = fadeOut()) {
                    LinearProgressIndicator()
                }
                // factory builds the WebView when the AndroidView enters composition; update runs
                // after that and on later recompositions, calling loadUrl with the current url
                // unless it is null.
                AndroidView(factory = { context ->
                    val webView = android.webkit.WebView(context)
                    webView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webView.apply {
                        settings.apply {
                            // JavaScript is enabled so script-driven pages render, and
                            // useWideViewPort makes the view honor the page's viewport meta tag.
                            javaScriptEnabled = true
                            useWideViewPort = true
                        }
                        webViewClient = object : WebViewClient() {
                            // The WebView calls this when a page finishes loading; writing the
                            // Compose state here triggers recomposition, which hides the progress
                            // bar.
                            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                                loadingFinished = true
                            }
                        }
                    }
                    webView
                }, update = { webView ->
                    url?.let { webView.loadUrl(it) }
                }, modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                )
            }
        }
    }
}
