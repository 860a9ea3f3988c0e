/*
 * Runs once as a coroutine body and moves a draggable sheet to one anchor through the captured
 * AnchorSetter, choosing the anchor from the visible and large-screen flags. create copies the
 * five captured values into a new instance bound to the given continuation. invoke builds that
 * copy and runs invokeSuspend straight through, so the scope argument is never read and Unit is
 * returned.
 */
package app.pairing2;

import app.runtime2.Unit;
import app.draggable.Anchor;
import draggable.AnchorSetter;
import functions.Function2;

public final class AnimatedVisibilityCoroutine extends nd.i implements Function2 {
   public final boolean $visible;
   public final AnchorSetter $setter;
   public final boolean $isLargeScreen;
   public final Anchor $positionWhenExpanded;
   public final Anchor $lowestPosition;

   public AnimatedVisibilityCoroutine(boolean visible, AnchorSetter setter, boolean isLargeScreen, Anchor positionWhenExpanded, Anchor lowestPosition, ld.c_2 continuation) {
      super(2, continuation);
      this.$visible = visible;
      this.$setter = setter;
      this.$isLargeScreen = isLargeScreen;
      this.$positionWhenExpanded = positionWhenExpanded;
      this.$lowestPosition = lowestPosition;
   }

   @Override
   public final ld.c_2 create(Object value, ld.c_2 continuation) {
      return new AnimatedVisibilityCoroutine(this.$visible, this.$setter, this.$isLargeScreen, this.$positionWhenExpanded, this.$lowestPosition, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      AnimatedVisibilityCoroutine coroutine = (AnimatedVisibilityCoroutine)this.create(scope, (ld.c_2)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
      W7.e_2.P($result);
      if (this.$visible) {
         // A visible sheet on a large screen is set to positionWhenExpanded, and a visible sheet
         // otherwise to lowestPosition. When not visible, the sheet is always set to HIDDEN.
         this.$setter.setAnchor(this.$isLargeScreen ? this.$positionWhenExpanded : this.$lowestPosition);
      } else {
         Anchor expanded = Anchor.EXPANDED;
         this.$setter.setAnchor(Anchor.HIDDEN);
      }

      return Unit.INSTANCE;
   }
}
