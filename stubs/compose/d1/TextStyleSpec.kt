// Stand-in for Jetpack Compose UI's TextStyle under the made-up name d1.TextStyleSpec (a plain renderer): the style
// value (N_2) as the files hand it on; the renderer's texts keep their own style.
package d1

open class TextStyleSpec : N_2()
