// Stand-in for Jetpack Compose UI's drawWithContent in compiled form under the name app.input.EventModifiers.handle
// (a plain renderer: nothing is drawn, so the modifier stays as it is).
package app.input

object EventModifiers {
    @JvmStatic fun handle(modifier: Any?, block: Any?): t0.AnyModifier = t0.asAny(modifier as t0.r_2)
}
