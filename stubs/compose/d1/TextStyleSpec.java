// Stand-in for Jetpack Compose UI's TextStyle under the made-up name d1.TextStyleSpec (a plain renderer): it is only
// handed on; the renderer's texts keep their own style.
package d1;

public class TextStyleSpec {
}
