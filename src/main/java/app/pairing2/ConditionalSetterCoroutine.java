package app.pairing2;

import app.runtime2.Unit;
import app.coroutines.Continuation;
import app.draggable.Anchor;
import draggable.AnchorSetter;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import suspending.SuspendLambda;

/**
 * Sets the target anchor only when shouldOpen is true. Otherwise nothing changes.
 */
public final class ConditionalSetterCoroutine extends SuspendLambda implements Function2 {
   public final boolean $shouldOpen;
   public final AnchorSetter $setter;
   public final Anchor $targetAnchor;

   public ConditionalSetterCoroutine(boolean shouldOpen, AnchorSetter setter, Anchor targetAnchor, Continuation continuation) {
      super(2, continuation);
      this.$shouldOpen = shouldOpen;
      this.$setter = setter;
      this.$targetAnchor = targetAnchor;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The copy keeps the same flag, setter and target, so a rerun behaves the same.
      return new ConditionalSetterCoroutine(this.$shouldOpen, this.$setter, this.$targetAnchor, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConditionalSetterCoroutine coroutine = (ConditionalSetterCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before any anchor change.
      ResultKt.throwOnFailure($result);
      if (this.$shouldOpen) {
         this.$setter.setAnchor(this.$targetAnchor);
      }

      return Unit.INSTANCE;
   }
}
