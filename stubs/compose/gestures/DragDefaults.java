// Stand-in for Jetpack Compose foundation's drag defaults under the name package gestures gives them: the touch slop in
// dp a pointer moves before a drag starts.
package gestures;

public final class DragDefaults {
    public static float threshold = 8f;

    private DragDefaults() {}
}
