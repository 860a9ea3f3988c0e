/*
 * Coroutine body that calls the captured action once each time it runs. create passes the same
 * action to an instance for the new continuation, and invoke runs that instance's invokeSuspend
 * immediately. Both invoke and invokeSuspend return A_2.a, whatever the action returns.
 */
package app.pairing2;

import app.runtime2.A_2;
import kotlin.jvm.functions.Function0;

public final class InvokeActionCoroutine extends nd.i implements wd.e_2 {
   public final Function0 action;

   public InvokeActionCoroutine(Function0 action, ld.c_2 continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final ld.c_2 create(Object value, ld.c_2 continuation) {
      return new InvokeActionCoroutine(this.action, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      InvokeActionCoroutine coroutine = (InvokeActionCoroutine)this.create(scope, (ld.c_2)continuation);
      A_2 unit = A_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
      W7.e_2.P($result);
      this.action.invoke();
      return A_2.a;
   }
}
