// Stand-in for Jetpack Compose runtime (a plain renderer): DisposableEffectResult under its made-up name I_2.
package androidx.compose.runtime

interface I_2 : DisposableEffectResult
