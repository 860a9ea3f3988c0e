/*
 * Coroutine body that snaps the sheet to targetAnchor only while fullscreen video is playing and a
 * duration is known. create copies the captured flags, setter, anchor and duration holder into a
 * fresh instance for the given continuation. invoke runs invokeSuspend on that instance at once
 * and returns Unit without reading the scope.
 */
package app.pairing2;

import androidx.compose.runtime.O0;
import app.runtime2.Unit;
import app.draggable.Anchor;
import draggable.AnchorSetter;
import functions.Function2;

public final class ConditionalActionCoroutine extends nd.i implements Function2 {
   public final boolean $isFullscreen;
   public final boolean $isVideoPlaying;
   public final AnchorSetter $setter;
   public final Anchor $targetAnchor;
   public final O0 $videoDuration$delegate;

   public ConditionalActionCoroutine(boolean isFullscreen, boolean isVideoPlaying, AnchorSetter setter, Anchor targetAnchor, O0 videoDuration$delegate, ld.c_2 continuation) {
      super(2, continuation);
      this.$isFullscreen = isFullscreen;
      this.$isVideoPlaying = isVideoPlaying;
      this.$setter = setter;
      this.$targetAnchor = targetAnchor;
      this.$videoDuration$delegate = videoDuration$delegate;
   }

   @Override
   public final ld.c_2 create(Object value, ld.c_2 continuation) {
      return new ConditionalActionCoroutine(this.$isFullscreen, this.$isVideoPlaying, this.$setter, this.$targetAnchor, this.$videoDuration$delegate, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConditionalActionCoroutine coroutine = (ConditionalActionCoroutine)this.create(scope, (ld.c_2)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
      W7.e_2.P($result);
      if (this.$isFullscreen && this.$isVideoPlaying) {
         // The duration holder is read when the body runs, not at construction, and must report a
         // value above 0. With 0 or less, or with either flag false, the anchor is left unchanged.
         if (this.$videoDuration$delegate.l() > 0) {
            this.$setter.setAnchor(this.$targetAnchor);
         }
      }

      return Unit.INSTANCE;
   }
}
