/*
 * Composable lambda whose body is chosen by the constructor used. The String-style constructor
 * sets $id 0 and calls ComposeCards.IconWithLabel, and the ImageSource constructor sets $id 1 and
 * calls com.bumptech.glide.e_2.d. The shared style field is cast back to the type its constructor
 * stored, and the second invoke argument is never read.
 */
package app.pairing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import functions.Function2;
import images.ImageSource;
import ui.Modifier;

public final class TextLambda implements Function2 {
   public final int $id;
   public final float size;
   public final int $size;
   public final Modifier text;
   public final int $text;
   public final Object style;

   public TextLambda(Modifier text, float size, String style, int $size, int $text) {
      this.$id = 0;
      this.text = text;
      this.size = size;
      this.style = style;
      this.$size = $size;
      this.$text = $text;
   }

   /**
    * $autoRepeat, not the parameter named $text, is stored in the $text field, and $size is later
    * passed as a plain int argument.
    */
   public TextLambda(float size, int $size, Modifier text, ImageSource style, int $text, int $autoRepeat) {
      this.$id = 1;
      this.size = size;
      this.$size = $size;
      this.text = text;
      this.style = style;
      this.$text = $autoRepeat;
   }

   @Override
   public Object invoke(Object composer, Object $changed) {
      switch(this.$id) {
         case 0: {
            Composer $composer = (Composer)composer;
            int $changed1 = t_2.L(this.$size | 1);
            String style = (String)this.style;
            int $default = this.$text;
            ComposeCards.IconWithLabel(this.text, this.size, style, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composer;
            // This branch passes a fixed 3073 to t_2.L instead of the stored $size.
            int $changed1 = t_2.L(3073);
            ImageSource style = (ImageSource)this.style;
            int $default = this.$text;
            com.bumptech.glide.e_2.d(this.size, this.$size, this.text, style, $composer, $changed1, $default);
            return Unit.INSTANCE;
         }
      }
   }
}
