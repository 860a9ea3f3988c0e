// Stand-in for Jetpack Compose UI text's savers (a plain renderer) under the made-up package text: ValueSaver (a
// Saver), TextRange's and TaggedValue's values, Range (an annotation's range), and Savers.save(value, saver, scope)
// with the savers it is given. A saver that is not a ValueSaver (the two typed under Apollo's short name d_2, whose
// made-up name the Compose one shares) saves the value as it is; a null value saves as false.
package text

interface ValueSaver {
    fun save(scope: Any?, value: Any): Any?
}

class TextRange(@JvmField val packedValue: Long)

class TaggedValue(@JvmField val tag: String, @JvmField val value: Any?)

class Range(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String)

object Savers {
    private val asIs = object : ValueSaver { override fun save(scope: Any?, value: Any): Any? = value }

    @JvmField val rangeListSaver: io.sentry.clientreport.d_2<*>? = null
    @JvmField val taggedValueSaver: io.sentry.clientreport.d_2<*>? = null
    @JvmField val textUnitSaver: ValueSaver = asIs
    @JvmField val textUnitTypeSaver: ValueSaver = asIs
    @JvmField val rangeSaver: ValueSaver = asIs
    @JvmField val colorSaver: ValueSaver = asIs
    @JvmField val offsetSaver: ValueSaver = asIs

    @JvmStatic
    fun save(value: Any?, saver: Any?, scope: Any?): Any =
        if (value == null) false else ((saver as? ValueSaver)?.save(scope, value) ?: value)
}
