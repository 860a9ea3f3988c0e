// Stand-in for Jetpack Compose runtime (a plain renderer): ComposableLambdaImpl under the name ComposableBlock.
package composition

open class ComposableBlock(block: Any?, tracked: Boolean, key: Int) : ComposableFunction(block, tracked, key)
