// Stand-in for Jetpack Compose material3 (a plain renderer): Icon(imageVector, contentDescription, modifier, tint) in
// compiled form under the made-up name d0.t0_2.b, beside t0_2.a (the painter form); it shows as t0_2.a does.
package d0

fun t0_2.b(imageVector: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) =
    material.IconViews.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
