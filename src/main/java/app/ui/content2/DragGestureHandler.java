/*
 * Sets up drag detection on a pointer scope. It builds four callbacks that share this handler's
 * left, right and scroll state, then passes them to DragGestureDetector.detectDragGestures. The
 * start callback gets both Z states, and the end callback gets slop, scope, both states, the
 * scroll state and onEvent. The cancel callback gets the left state and scroll state, and the drag
 * callback gets slop, scope, the scroll state and the right state. The result is either
 * COROUTINE_SUSPENDED, passed through so the caller resumes later, or Unit.
 */
package app.ui.content2;

import androidx.compose.runtime.M0_2;
import androidx.compose.runtime.Z;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.actions.ActionHolder;
import app.auth.screens.StateSetterLambda;
import kotlin.coroutines.Continuation;
import app.recipe.ui.RecipeDispatchAction;
import app.runtime2.Unit;
import functions.Action;
import gestures.DragCallbacks;
import gestures.DragDefaults;
import gestures.DragGestureDetector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class DragGestureHandler implements PointerInputEventHandler {
   public final Z leftState;
   public final Z rightState;
   public final M0_2 scrollState;
   public final float slop;
   public final Action onEvent;
   public final ActionHolder scope;

   /**
    * The constructor's parameter order differs from the field order: slop and scope come first,
    * then the three states, then onEvent.
    */
   public DragGestureHandler(float slop, ActionHolder scope, Z leftState, Z rightState, M0_2 scrollState, Action onEvent) {
      this.leftState = leftState;
      this.rightState = rightState;
      this.slop = slop;
      this.onEvent = onEvent;
      this.scope = scope;
      this.scrollState = scrollState;
   }

   @Override
   public Object invoke(PointerInputScope pointerScope, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      Z left = this.leftState;
      Z right = this.rightState;
      // A new set of callbacks is built on every invoke, so each detection pass gets fresh
      // callback objects bound to the same shared states.
      StateSetterLambda onDragStart = new StateSetterLambda(left, right, 3);
      float slop = this.slop;
      Action onEvent = this.onEvent;
      ActionHolder scope = this.scope;
      M0_2 scrollState = this.scrollState;
      // Both Z states are cast to MutableState here, so they must implement it; onEvent is adapted
      // by method reference.
      ResetProgressAction onDragEnd = new ResetProgressAction(slop, scope, (androidx.compose.runtime.MutableState) left, (androidx.compose.runtime.MutableState) right, scrollState, (app.functions.Action) onEvent::invoke);
      RecipeDispatchAction onDragCancel = new RecipeDispatchAction(12, left, scrollState);
      SliderDragListener onDrag = new SliderDragListener(slop, scope, scrollState, right);
      float threshold = DragDefaults.threshold;
      Object result = DragGestureDetector.detectDragGestures(pointerScope, new DragCallbacks(onDragStart, onDrag, onDragEnd, onDragCancel, null), continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Any result other than the suspension marker is replaced by Unit, so the detector's own
      // completion value never reaches the caller.
      if (result != suspended) {
         result = unit;
      }

      if (result == suspended) {
         return result;
      }

      return unit;
   }
}
