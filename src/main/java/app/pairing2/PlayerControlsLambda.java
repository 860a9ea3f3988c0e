/*
 * Composable lambda that re-calls ComposeCards.BottomSheetPanel with the player-control values
 * captured at construction. $id chooses a switch branch, but case 0 and the default branch make
 * the same call with the same arguments, so every $id value gives the same output. The composer
 * argument is forwarded as is, and the second invoke argument is never read.
 */
package app.pairing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import composables.ComposableFunction;
import app.runtime2.Unit;
import functions.Action;
import functions.Function2;
import ui.PlayerColors;

public final class PlayerControlsLambda implements Function2 {
   public final int $id;
   public final boolean visible;
   public final Action onToggleControls;
   public final String bufferHealth;
   public final boolean showSpeedControl;
   public final float currentSpeed;
   public final PlayerColors controlColors;
   public final boolean showPlaylistButton;
   public final long currentResolution;
   public final float seekProgress;
   public final float totalDurationSeconds;
   public final ComposableFunction customControls;
   /**
    * These are ints passed through to BottomSheetPanel: $currentPosition feeds the changed
    * argument and $totalDuration the final int argument. Neither is read as a playback time here.
    */
   public final int $currentPosition;
   public final int $totalDuration;

   /**
    * id comes last in the parameter list but is stored first. The other parameters map in order to
    * the fields of the same name.
    */
   public PlayerControlsLambda(boolean visible, Action onToggleControls, String bufferHealth, boolean showSpeedControl, float currentSpeed, PlayerColors controlColors, boolean showPlaylistButton, long currentResolution, float seekProgress, float totalDurationSeconds, ComposableFunction customControls, int $currentPosition, int $totalDuration, int id) {
      this.$id = id;
      this.visible = visible;
      this.onToggleControls = onToggleControls;
      this.bufferHealth = bufferHealth;
      this.showSpeedControl = showSpeedControl;
      this.currentSpeed = currentSpeed;
      this.controlColors = controlColors;
      this.showPlaylistButton = showPlaylistButton;
      this.currentResolution = currentResolution;
      this.seekProgress = seekProgress;
      this.totalDurationSeconds = totalDurationSeconds;
      this.customControls = customControls;
      this.$currentPosition = $currentPosition;
      this.$totalDuration = $totalDuration;
   }

   @Override
   public Object invoke(Object composer, Object $changed) {
      switch(this.$id) {
         case 0: {
            Composer $composer = (Composer)composer;
            // Bit 0 is set on $currentPosition before t_2.L, e.g. 6 becomes 7.
            int $changed1 = t_2.L(this.$currentPosition | 1);
            ComposableFunction customControls = this.customControls;
            int $default = this.$totalDuration;
            // customControls is the last captured value, passed ahead of the composer and the two
            // ints.
            ComposeCards.BottomSheetPanel(this.visible, this.onToggleControls, this.bufferHealth, this.showSpeedControl, this.currentSpeed, this.controlColors, this.showPlaylistButton, this.currentResolution, this.seekProgress, this.totalDurationSeconds, customControls, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composer;
            // Same derivation as case 0.
            int $changed1 = t_2.L(this.$currentPosition | 1);
            ComposableFunction customControls = this.customControls;
            int $default = this.$totalDuration;
            ComposeCards.BottomSheetPanel(this.visible, this.onToggleControls, this.bufferHealth, this.showSpeedControl, this.currentSpeed, this.controlColors, this.showPlaylistButton, this.currentResolution, this.seekProgress, this.totalDurationSeconds, customControls, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
      }
   }
}
