/*
 * Player listener that, on each change of playing state, stores the new state and copies the
 * player position into a seconds holder. It fills in the duration the first time playback runs
 * with none stored, and may start BufferingCoroutine on the captured scope. All state it writes
 * lives in holders passed to the constructor.
 */
package app.pairing2;

import androidx.compose.runtime.O0;
import androidx.compose.runtime.Z;
import androidx.media3.exoplayer.ExoPlayer;
import kotlinx.coroutines.CoroutineScope;
import androidx.media3.common.Player;

public final class PlayerEventHandler implements Player.Listener {
   public final ExoPlayer exoPlayer;
   public final Z isPlaying;
   public final O0 currentPosition;
   public final O0 videoDuration;
   public final Z isSeeking;
   public final CoroutineScope coroutineScope;
   public final Z isBuffering;

   public PlayerEventHandler(ExoPlayer exoPlayer, Z isPlaying, O0 currentPosition, O0 videoDuration, Z isSeeking, CoroutineScope coroutineScope, Z isBuffering) {
      this.exoPlayer = exoPlayer;
      this.isPlaying = isPlaying;
      this.currentPosition = currentPosition;
      this.videoDuration = videoDuration;
      this.isSeeking = isSeeking;
      this.coroutineScope = coroutineScope;
      this.isBuffering = isBuffering;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      // Set on every callback to whatever the argument says.
      this.isPlaying.setValue(isPlaying);
      ExoPlayer player = this.exoPlayer;
      // Positions and durations are kept in seconds.
      FullScreenVideoUtils.setCurrentPosition(this.currentPosition, (int)player.getCurrentPosition() / 1000);
      // Runs only while playing with a stored duration of 0, e.g. a duration of 125000 ms is
      // stored as 125. isSeeking is set true at the same moment.
      if (isPlaying && this.videoDuration.l() == 0) {
         this.videoDuration.m((int)player.getDuration() / 1000);
         this.isSeeking.setValue(true);
      }

      // BufferingCoroutine is created and handed with the scope to Hd.y_2.x only while isBuffering
      // reads false, and it receives that same holder.
      if (!((Boolean)this.isBuffering.getValue()).booleanValue()) {
         BufferingCoroutine bufferingTask = new BufferingCoroutine(this.isBuffering, null);
         Hd.y_2.x(this.coroutineScope, null, null, bufferingTask, 3);
      }
   }
}
