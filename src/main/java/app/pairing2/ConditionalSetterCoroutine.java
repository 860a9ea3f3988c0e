/*
 * Coroutine body that sets targetAnchor through the captured setter when shouldOpen is true and
 * does nothing otherwise. create rebinds the three captured values to a new continuation, and
 * invoke runs the new instance's invokeSuspend immediately and returns Unit without reading the
 * scope.
 */
package app.pairing2;

import app.runtime2.Unit;
import app.draggable.Anchor;
import draggable.AnchorSetter;
import functions.Function2;

public final class ConditionalSetterCoroutine extends nd.i implements Function2 {
   public final boolean $shouldOpen;
   public final AnchorSetter $setter;
   public final Anchor $targetAnchor;

   public ConditionalSetterCoroutine(boolean shouldOpen, AnchorSetter setter, Anchor targetAnchor, ld.c_2 continuation) {
      super(2, continuation);
      this.$shouldOpen = shouldOpen;
      this.$setter = setter;
      this.$targetAnchor = targetAnchor;
   }

   @Override
   public final ld.c_2 create(Object value, ld.c_2 continuation) {
      return new ConditionalSetterCoroutine(this.$shouldOpen, this.$setter, this.$targetAnchor, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConditionalSetterCoroutine coroutine = (ConditionalSetterCoroutine)this.create(scope, (ld.c_2)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
      W7.e_2.P($result);
      // shouldOpen is fixed at construction, so a later change has no effect on this run.
      if (this.$shouldOpen) {
         this.$setter.setAnchor(this.$targetAnchor);
      }

      return Unit.INSTANCE;
   }
}
