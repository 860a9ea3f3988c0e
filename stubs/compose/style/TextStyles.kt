// Stand-in for Jetpack Compose UI text style values (a plain renderer) under the made-up package style: each holds the
// value its saver stores (TextIndent's two packed TextUnits, TextGeometricTransform's scale and skew, the int values
// of TextDirection, TextAlign and LineBreak, TextDecoration's mask, BaselineShift's multiplier).
package style

class TextIndent(@JvmField val firstLine: Long, @JvmField val restLine: Long)

class TextGeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float)

class TextDirection(@JvmField val value: Int)

class TextDecoration(@JvmField val mask: Int)

class TextAlign(@JvmField val value: Int)

class LineBreak(@JvmField val value: Int)

class BaselineShift(@JvmField val multiplier: Float)
