// Stand-in for Jetpack Compose foundation layout under a made-up name (a plain renderer): w_2 is ColumnScope.
// w_2.a(scope, modifier) is ColumnScope's weight(1f) in compiled (default-method) form; the renderer hands the
// modifier back, as ColumnScope.weight does.
package androidx.compose.foundation.layout

interface w_2 : ColumnScope {
    companion object {
        @JvmStatic fun a(scope: w_2, modifier: Any?): Any? = modifier
    }
}
