// Stand-in for Jetpack Compose foundation's detectDragGestures under the name package gestures gives it. The plain
// renderer delivers no pointer events, so the detector sees no gesture, calls none of the callbacks and returns Unit.
package gestures;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DragGestureDetector {
    private DragGestureDetector() {}

    public static Object detectDragGestures(PointerInputScope scope, DragCallbacks callbacks, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
