// Stand-in for Jetpack Compose UI's PointerInputEventHandler: the pointer input block of Modifier.pointerInput as a
// class (its invoke runs in the pointer input scope).
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend fun PointerInputScope.invoke()
}
