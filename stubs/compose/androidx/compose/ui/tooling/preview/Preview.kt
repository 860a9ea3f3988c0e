// Stand-in for Jetpack Compose UI tooling (a plain renderer): preview markers.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY) @Repeatable annotation class Preview(val name: String = "", val group: String = "", val apiLevel: Int = -1, val widthDp: Int = -1, val heightDp: Int = -1, val locale: String = "", val fontScale: Float = 1f, val showSystemUi: Boolean = false, val showBackground: Boolean = false, val backgroundColor: Long = 0, val uiMode: Int = 0, val device: String = "", val wallpaper: Int = 0)
@Retention(AnnotationRetention.BINARY) annotation class PreviewLightDark
@Retention(AnnotationRetention.BINARY) annotation class PreviewParameter(val provider: kotlin.reflect.KClass<*>, val limit: Int = Int.MAX_VALUE)
