// Stand-in for Jetpack Compose runtime's ProvidableCompositionLocal under its made-up name D_2 (a plain renderer):
// a composition local the files provide values for (a is provides); a colour boxed as graphics.ColorValue is
// provided as the Color it holds.
package androidx.compose.runtime

open class D_2<T>(@JvmField val local: ProvidableCompositionLocal<T>) {
    fun a(value: Any?): ProvidedValue<T> = local.a(if (value is graphics.ColorValue) A0.s_2(value.value) else value)
}
