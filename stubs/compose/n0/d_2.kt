// Stand-in for Jetpack Compose runtime (a plain renderer): ComposableLambdaImpl under its made-up name d_2.
// Its block is called with the arguments, the composer and the changed flags, inside the lambda's own group.
package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Holds a block under the group key c, and turns each invoke of 2 to 11 arguments into an array
 * for call. The array is then handed to callBlock, which casts the block to the FunctionN of that
 * size.
 */
open class d_2(@JvmField var a: Any?, @JvmField val b: Boolean, @JvmField val c: Int) : ComposableLambda {
    private fun call(args: Array<Any?>): Any? {
        // The composer is the second-to-last argument.
        val composer = args[args.size - 2] as Composer
        // Compose's ComposableLambdaImpl opens a restart group, records a recompose scope and
        // adjusts the changed flags. This stub does none of that: it opens a plain replace group
        // and passes the arguments, changed flags included, to the block as they are, so nothing
        // recomposes this lambda on its own.
        composer.startReplaceGroup(c)
        val r = callBlock(a, args)
        composer.endReplaceGroup()
        return r
    }

    /** The block of a composable lambda (made-up name e). */
    fun e(block: Any?) { a = block }

    override fun invoke(p1: Any?, p2: Any?): Any? = call(arrayOf(p1, p2))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call(arrayOf(p1, p2, p3))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = call(arrayOf(p1, p2, p3, p4))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = call(arrayOf(p1, p2, p3, p4, p5))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? = call(arrayOf(p1, p2, p3, p4, p5, p6))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?): Any? =
        call(arrayOf(p1, p2, p3, p4, p5, p6, p7))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?): Any? =
        call(arrayOf(p1, p2, p3, p4, p5, p6, p7, p8))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?): Any? =
        call(arrayOf(p1, p2, p3, p4, p5, p6, p7, p8, p9))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?): Any? =
        call(arrayOf(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?): Any? =
        call(arrayOf(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11))

    companion object {
        /** Calls a block of any arity with the given arguments. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun callBlock(block: Any?, a: Array<Any?>): Any? = when (a.size) {
            0 -> (block as Function0<Any?>).invoke()
            1 -> (block as Function1<Any?, Any?>).invoke(a[0])
            2 -> (block as Function2<Any?, Any?, Any?>).invoke(a[0], a[1])
            3 -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2])
            4 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3])
            5 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4])
            6 -> (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4], a[5])
            7 -> (block as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4], a[5], a[6])
            8 -> (block as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7])
            9 -> (block as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8])
            10 -> (block as Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9])
            else -> (block as Function11<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10])
        }
    }
}
