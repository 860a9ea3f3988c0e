// Stand-in for Jetpack Compose foundation's detectDragGestures callbacks under the name package gestures gives them:
// start, drag, end, cancel, then the orientation lock, in one holder.
package gestures;

public final class DragCallbacks {
    public final Object onDragStart;
    public final Object onDrag;
    public final Object onDragEnd;
    public final Object onDragCancel;
    public final Object orientationLock;

    public DragCallbacks(Object onDragStart, Object onDrag, Object onDragEnd, Object onDragCancel, Object orientationLock) {
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.orientationLock = orientationLock;
    }
}
