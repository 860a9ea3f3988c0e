// Stand-in for Jetpack Compose UI semantics (a plain renderer): selectableGroup marks a container of selectable items;
// nothing reads it here.
package androidx.compose.ui.semantics

fun SemanticsPropertyReceiver.selectableGroup() {}
