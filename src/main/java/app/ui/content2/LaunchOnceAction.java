/*
 * Acts only when the enabled flag is false. It then hands Hd.y_2.x the stored coroutine scope and
 * a lambda that runs BlinkToggleCoroutine on the held state, and calls onClick. When enabled is
 * true, the invocation does nothing and just returns Unit.
 */
package app.ui.content2;

import androidx.compose.runtime.Z;

import app.runtime2.Unit;
import functions.Action;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchOnceAction implements Action {
   public final boolean enabled;
   public final Action onClick;
   public final CoroutineScope scope;
   public final Z stateHolder;
   public final boolean animate;

   public LaunchOnceAction(boolean enabled, Action onClick, CoroutineScope scope, Z stateHolder, boolean animate) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.scope = scope;
      this.stateHolder = stateHolder;
      this.animate = animate;
   }

   @Override
   public final Object invoke() {
      if (!this.enabled) {
         Z stateHolder = this.stateHolder;
         boolean animate = this.animate;
         // The lambda ignores its scope argument and captures stateHolder and animate as locals.
         // stateHolder must be a MutableState for the cast to hold.
         kotlin.jvm.functions.Function2<Object, Object, Object> blink = (scope, continuation) ->
            BlinkToggleCoroutineKt.BlinkToggleCoroutine((androidx.compose.runtime.MutableState) stateHolder, animate, (kotlin.coroutines.Continuation) continuation);
         Hd.y_2.x(this.scope, null, null, blink, 3);
         this.onClick.invoke();
      }

      return Unit.INSTANCE;
   }
}
