// Stand-in for Jetpack Compose runtime (a plain renderer): top-level composer helpers the Compose compiler plugin emits calls to.
@file:JvmName("ComposerKt")
package androidx.compose.runtime

fun sourceInformation(composer: Composer, sourceInformation: String) {}
fun sourceInformationMarkerStart(composer: Composer, key: Int, sourceInformation: String) {}
fun sourceInformationMarkerEnd(composer: Composer) {}
fun isTraceInProgress(): Boolean = false
fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}
fun traceEventStart(key: Int, info: String) {}
fun traceEventEnd() {}
fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
fun composeRuntimeError(message: String): Nothing = throw IllegalStateException(message)
