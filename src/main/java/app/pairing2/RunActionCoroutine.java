/*
 * Coroutine body that invokes the captured Action once per run and returns Unit, whatever the
 * action returns. create hands the same action to an instance for the new continuation, and invoke
 * runs that instance's invokeSuspend directly. An exception thrown by the action therefore reaches
 * the caller of invoke.
 */
package app.pairing2;

import app.runtime2.Unit;
import functions.Action;
import functions.Function2;

public final class RunActionCoroutine extends nd.i implements Function2 {
   public final Action $action;

   public RunActionCoroutine(Action action, ld.c_2 continuation) {
      super(2, continuation);
      this.$action = action;
   }

   @Override
   public final ld.c_2 create(Object value, ld.c_2 continuation) {
      return new RunActionCoroutine(this.$action, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RunActionCoroutine coroutine = (RunActionCoroutine)this.create(scope, (ld.c_2)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
      W7.e_2.P($result);
      this.$action.invoke();
      return Unit.INSTANCE;
   }
}
