package clicks

/**
 * Zero-argument click actions merged into one class; [kind] selects the body, [first] and [second]
 * are its captured values. Kind 5 is a tap on a vertical list card: the handler in first receives
 * the card's data in second.
 */
class ClickLambdas(val kind: Int, val first: Any?, val second: Any?) : wd.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            5 -> (first as (Any?) -> Any?).invoke(second)
        }
        return Unit
    }
}
