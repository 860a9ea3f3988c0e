// Stand-in for a Jetpack Compose material3 component's state under the made-up name ContentState (a plain renderer):
// it is only handed on; the renderer reads nothing from it.
package app.compose.lambda;

public class ContentState {
}
