/*
 * Ignores its first argument and returns the second Dp times scale, e.g. 8 dp with scale 1.5 gives
 * 12 dp.
 */
package app.pairing2;

import functions.Function2;
import androidx.compose.ui.unit.Dp;

public final class DpScaleLambda implements Function2 {
   public final float scale;

   public DpScaleLambda(float scale) {
      this.scale = scale;
   }

   @Override
   public Object invoke(Object first, Object second) {
      return new Dp(((Dp)second).getValue() * this.scale);
   }
}
