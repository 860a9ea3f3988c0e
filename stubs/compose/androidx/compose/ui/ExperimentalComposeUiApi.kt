// Stand-in for Jetpack Compose UI (a plain renderer): the opt-in marker of experimental UI APIs.
package androidx.compose.ui

@RequiresOptIn
annotation class ExperimentalComposeUiApi
