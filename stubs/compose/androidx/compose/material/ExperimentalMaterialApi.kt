// Stand-in for Jetpack Compose material (Material 2; a plain renderer): its experimental-API marker.
package androidx.compose.material

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi
