// Stand-in for Jetpack Compose material3 (a plain renderer): a chip (label, onClick, modifier, leadingIcon,
// trailingIcon, enabled, colors, contentPadding) in compiled form under the made-up name d0.c_2.b; it shows as a
// button holding the leading icon, the label and the trailing icon.
package d0

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        label: Any?, onClick: Any?, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        val content: (Any?, Any?, Any?) -> Any? = { _, c, _ ->
            (leadingIcon as? Function2<Any?, Any?, Any?>)?.invoke(c, 0)
            (label as? Function2<Any?, Any?, Any?>)?.invoke(c, 0)
            (trailingIcon as? Function2<Any?, Any?, Any?>)?.invoke(c, 0)
            Unit
        }
        material.MaterialWidgets.button(onClick, modifier, enabled, null, colors, null, null, contentPadding, content, composer, changed, defaults)
    }
}
