// Stand-in for Jetpack Compose UI (a plain renderer): the result of handing a touch event to an
// interop view (consumed, or passed through), under the name app.gesture gives it; no members.
package app.gesture;

public abstract class InterceptResult {
}
