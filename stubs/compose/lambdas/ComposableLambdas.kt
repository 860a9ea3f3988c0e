// Stand-in for Jetpack Compose runtime (a plain renderer): rememberComposableLambda(key, block) in compiled form under
// the made-up name lambdas.ComposableLambdas.create.
package lambdas

object ComposableLambdas {
    @JvmStatic fun create(key: Int, block: Any?, composer: Any?): ComposableBlock = ComposableLambdaFactory.create(key, block, composer)
}
