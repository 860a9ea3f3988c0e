package app.ui.content2;

import androidx.compose.runtime.M0_2;
import androidx.compose.runtime.Z;

import app.coroutines.Continuation;
import app.runtime2.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import results.ResultKt;
import scopes.CoroutineScope;

public final class ResetScrollAction extends SuspendLambda implements Function2 {
   public final Z state;
   public final M0_2 scrollState;

   public ResetScrollAction(Z state, M0_2 scrollState, Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.scrollState = scrollState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // A fresh instance is built per launch, so each run gets its own continuation while sharing
      // the same state objects.
      return (Continuation)(new ResetScrollAction(this.state, this.scrollState, continuation));
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return ((ResetScrollAction)this.create((CoroutineScope)first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before any state is touched.
      ResultKt.throwOnFailure(result);
      Boolean reset = Boolean.FALSE;
      // The body has no suspension points. It always clears the state, calls m(0.0F), and returns
      // Unit in one step.
      this.state.setValue(reset);
      this.scrollState.m(0.0F);
      return Unit.INSTANCE;
   }
}
