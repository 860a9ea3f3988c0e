/*
 * Player action that moves the shared position holder by ten seconds and seeks the ExoPlayer
 * there. $id 0 rewinds and any other value skips forward, and each run first logs a message
 * through Timber.
 */
package app.pairing2;

import androidx.compose.runtime.O0;
import androidx.media3.exoplayer.ExoPlayer;
import app.runtime2.Unit;
import functions.Action;
import timber.log.Timber;

public final class SeekAction implements Action {
   public final int $id;
   public final ExoPlayer $exoPlayer;
   public final O0 $currentPosition$delegate;

   public SeekAction(ExoPlayer exoPlayer, O0 currentPosition$delegate, int id) {
      this.$id = id;
      this.$exoPlayer = exoPlayer;
      this.$currentPosition$delegate = currentPosition$delegate;
   }

   @Override
   public Object invoke() {
      Unit result = Unit.INSTANCE;
      ExoPlayer exoPlayer = this.$exoPlayer;
      O0 currentPosition$delegate = this.$currentPosition$delegate;
      switch(this.$id) {
         case 0: {
            String msg = "Rewind 10 seconds";
            Timber.a.g(msg);
            // The holder is updated first and then re-read, so the seek uses whatever it holds
            // after the update. For example, 42 becomes 32 and the player seeks to 32000 ms.
            FullScreenVideoUtils.setCurrentPosition(currentPosition$delegate, currentPosition$delegate.l() - 10);
            // The position is held in seconds; the player seeks in milliseconds.
            long position = (long)currentPosition$delegate.l() * 1000;
            exoPlayer.seekTo(position);
            return result;
         }
         default: {
            String msg = "Skip " + ' ' + "10 seconds";
            Timber.a.g(msg);
            // Forward example: 42 becomes 52, then the player seeks to 52000 ms.
            FullScreenVideoUtils.setCurrentPosition(currentPosition$delegate, currentPosition$delegate.l() + 10);
            long position = (long)currentPosition$delegate.l() * 1000;
            exoPlayer.seekTo(position);
            return result;
         }
      }
   }
}
