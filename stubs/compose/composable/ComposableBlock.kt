// Stand-in for Jetpack Compose runtime (a plain renderer): ComposableLambdaImpl under the name ComposableBlock.
package composable

open class ComposableBlock(block: Any?, tracked: Boolean, key: Int) : ComposableFunction(block, tracked, key)
