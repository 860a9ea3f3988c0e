/*
 * Composable lambda that re-calls ComposeCards.VideoThumbnail with five captured values and two
 * ints. $id picks a switch branch, but both branches make the same call, so every $id gives the
 * same output. The second invoke argument is never read.
 */
package app.pairing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import functions.Function2;
import ui.Modifier;

public final class TitleLambda implements Function2 {
   public final int $id;
   public final String progress;
   public final Modifier isHovered;
   public final Integer duration;
   public final String onProgress;
   public final float thumbnail;
   public final int $isHovered;
   public final int $duration;

   /**
    * Parameters land in fields by type, not by name: float onProgress goes to thumbnail, Integer
    * thumbnail to duration, and String duration to onProgress.
    */
   public TitleLambda(String progress, Modifier isHovered, Integer thumbnail, String duration, float onProgress, int $isHovered, int $duration, int id) {
      this.$id = id;
      this.progress = progress;
      this.isHovered = isHovered;
      this.thumbnail = onProgress;
      this.duration = thumbnail;
      this.onProgress = duration;
      this.$isHovered = $isHovered;
      this.$duration = $duration;
   }

   @Override
   public Object invoke(Object composer, Object $changed) {
      switch(this.$id) {
         case 0: {
            Composer $composer = (Composer)composer;
            // Bit 0 is set on $isHovered before t_2.L, e.g. 2 becomes 3, and $duration is passed
            // as the final int.
            int $changed1 = t_2.L(this.$isHovered | 1);
            float thumbnail = this.thumbnail;
            int $default = this.$duration;
            ComposeCards.VideoThumbnail(this.progress, this.isHovered, this.duration, this.onProgress, thumbnail, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composer;
            int $changed1 = t_2.L(this.$isHovered | 1);
            float thumbnail = this.thumbnail;
            int $default = this.$duration;
            ComposeCards.VideoThumbnail(this.progress, this.isHovered, this.duration, this.onProgress, thumbnail, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
      }
   }
}
