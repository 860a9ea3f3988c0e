package app.pairing2;

import app.runtime2.Unit;
import app.coroutines.Continuation;
import functions.Action;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import suspending.SuspendLambda;

/**
 * Runs the captured action once, with no suspension point.
 */
public final class InvokeActionCoroutine extends SuspendLambda implements Function2 {
   public final Action action;

   public InvokeActionCoroutine(Action action, Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new InvokeActionCoroutine(this.action, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a fresh instance through create and runs it at once, returning Unit
      // rather than a suspended marker.
      InvokeActionCoroutine coroutine = (InvokeActionCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the action runs.
      ResultKt.throwOnFailure($result);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
