// Stand-in for Material's MotionSpec (named timings for show/hide animations) under the made-up name
// app.ui.fab.FabBackgroundHelper uses; the served class does the work.
package app.motion;

public class MotionSpec extends com.google.android.material.animation.MotionSpec {
}
