/*
 * A coroutine body that sets the held state to false and then calls m(0.0F) on the scroll state.
 * create makes a fresh copy that shares both references but has a new continuation. invoke builds
 * that copy and runs its invokeSuspend with Unit, so each call works on its own instance.
 */
package app.ui.content2;

import androidx.compose.runtime.M0_2;
import androidx.compose.runtime.Z;

import app.runtime2.Unit;

public final class ResetScrollAction extends nd.i implements wd.e_2 {
   public final Z state;
   public final M0_2 scrollState;

   public ResetScrollAction(Z state, M0_2 scrollState, ld.c_2 continuation) {
      super(2, continuation);
      this.state = state;
      this.scrollState = scrollState;
   }

   @Override
   public final ld.c_2 create(Object value, ld.c_2 continuation) {
      return (ld.c_2)(new ResetScrollAction(this.state, this.scrollState, continuation));
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return ((ResetScrollAction)this.create((kotlinx.coroutines.CoroutineScope)first, (ld.c_2)second)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
      W7.e_2.P(result);
      Boolean reset = Boolean.FALSE;
      this.state.setValue(reset);
      this.scrollState.m(0.0F);
      return Unit.INSTANCE;
   }
}
