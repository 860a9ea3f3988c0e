// Stand-in for Jetpack Compose runtime (a plain renderer): ComposableLambdaKt under its made-up name i.
package n0

object i {
    /** rememberComposableLambda(key, block, composer) */
    @JvmStatic fun c(key: Int, block: Any?, composer: Any?): d_2 {
        val c = composer as androidx.compose.runtime.Composer
        val v = c.rememberedValue()
        if (v is d_2) { v.a = block; return v }
        return d_2(block, true, key).also { c.updateRememberedValue(it) }
    }
}
