// Stand-in for Jetpack Compose runtime (a plain renderer): rememberComposableLambda under the names this package gives it.
package lambdas

object ComposableLambdaFactory {
    /** The composable lambda remembered at this point of the composition, holding the latest block. */
    @JvmStatic fun create(key: Int, block: Any?, composer: Any?): ComposableBlock {
        val c = composer as androidx.compose.runtime.Composer
        val v = c.rememberedValue()
        if (v is ComposableBlock) { v.a = block; return v }
        return ComposableBlock(block, true, key).also { c.updateRememberedValue(it) }
    }
    @JvmStatic fun remember(key: Int, block: Any?, composer: Any?): ComposableBlock = create(key, block, composer)
    @JvmStatic fun rememberLambda(key: Int, block: Any?, composer: Any?): ComposableBlock = create(key, block, composer)
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any?, composer: Any?): ComposableBlock = create(key, block, composer)
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Any?): ComposableBlock = create(key, block, composer)
    @JvmStatic fun c(key: Int, block: Any?, composer: Any?): ComposableBlock = create(key, block, composer)
}
