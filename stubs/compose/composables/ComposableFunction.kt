// Stand-in for Jetpack Compose runtime (a plain renderer): ComposableLambdaImpl under the name this package gives it.
package composables

open class ComposableFunction(block: Any?, tracked: Boolean, key: Int) : n0.d_2(block, tracked, key)
