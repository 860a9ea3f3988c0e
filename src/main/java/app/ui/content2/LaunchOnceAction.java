package app.ui.content2;

import androidx.compose.runtime.Z;

import app.runtime2.Unit;
import functions.Action;
import scopes.CoroutineLauncher;
import scopes.CoroutineScope;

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
      // Runs only when enabled is false. When it is true, the call does nothing and returns Unit.
      if (!this.enabled) {
         // The blink coroutine is launched before onClick is invoked.
         BlinkToggleCoroutine blink = new BlinkToggleCoroutine(this.stateHolder, null, this.animate);
         CoroutineLauncher.launch(this.scope, null, null, blink, 3);
         this.onClick.invoke();
      }

      return Unit.INSTANCE;
   }
}
