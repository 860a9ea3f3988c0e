package app.pairing2;

import androidx.compose.runtime.O0;
import app.runtime2.Unit;
import app.coroutines.Continuation;
import app.draggable.Anchor;
import draggable.AnchorSetter;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import suspending.SuspendLambda;

/**
 * Moves to the target anchor only in one combined state.
 */
public final class ConditionalActionCoroutine extends SuspendLambda implements Function2 {
   public final boolean $isFullscreen;
   public final boolean $isVideoPlaying;
   public final AnchorSetter $setter;
   public final Anchor $targetAnchor;
   public final O0 $videoDuration$delegate;

   public ConditionalActionCoroutine(boolean isFullscreen, boolean isVideoPlaying, AnchorSetter setter, Anchor targetAnchor, O0 videoDuration$delegate, Continuation continuation) {
      super(2, continuation);
      this.$isFullscreen = isFullscreen;
      this.$isVideoPlaying = isVideoPlaying;
      this.$setter = setter;
      this.$targetAnchor = targetAnchor;
      this.$videoDuration$delegate = videoDuration$delegate;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The copy keeps the same inputs and the same duration holder.
      return new ConditionalActionCoroutine(this.$isFullscreen, this.$isVideoPlaying, this.$setter, this.$targetAnchor, this.$videoDuration$delegate, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConditionalActionCoroutine coroutine = (ConditionalActionCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // All three must hold: fullscreen, playing, and a stored duration above 0. If the duration
      // is 0 or less, nothing happens.
      if (this.$isFullscreen && this.$isVideoPlaying) {
         if (this.$videoDuration$delegate.l() > 0) {
            this.$setter.setAnchor(this.$targetAnchor);
         }
      }

      return Unit.INSTANCE;
   }
}
