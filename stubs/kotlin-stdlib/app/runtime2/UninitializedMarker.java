// Stand-in for Kotlin's UNINITIALIZED_VALUE: the marker a lazy value holds before it is set.
package app.runtime2;

public final class UninitializedMarker {
    public static final UninitializedMarker INSTANCE = new UninitializedMarker();

    private UninitializedMarker() {}
}
