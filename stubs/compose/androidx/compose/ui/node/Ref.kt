// Stand-in for Jetpack Compose UI's node Ref (a plain holder of one value).
package androidx.compose.ui.node

class Ref<T> { var value: T? = null }
