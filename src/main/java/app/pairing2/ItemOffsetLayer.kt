package app.pairing2

/** The graphics layer of a picker row (LazyItemContent): moves the row [offset] vertically, the wheel's curve. */
class ItemOffsetLayer(val offset: Float) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as A0.M_2).translationY = offset
        return Unit
    }
}
