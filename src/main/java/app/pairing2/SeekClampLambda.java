/*
 * Two-argument Dp function that returns a clamped offset once playback has a position, and before
 * that a buffered fraction of the second width.
 */
package app.pairing2;

import androidx.compose.runtime.O0;
import functions.Function2;
import androidx.compose.ui.unit.Dp;

public final class SeekClampLambda implements Function2 {
   public final float $totalWidthDp;
   public final float $lineLength;
   public final float $bufferedPosition;
   public final O0 $currentPosition$delegate;

   public SeekClampLambda(float totalWidthDp, float lineLength, float bufferedPosition, O0 currentPosition$delegate) {
      this.$totalWidthDp = totalWidthDp;
      this.$lineLength = lineLength;
      this.$bufferedPosition = bufferedPosition;
      this.$currentPosition$delegate = currentPosition$delegate;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Dp firstDp = (Dp)first;
      Dp secondDp = (Dp)second;
      O0 currentPosition = this.$currentPosition$delegate;
      float result;
      if (currentPosition.l() > 0) {
         // Example: position 30, totalWidthDp 12.7 (truncated to 12), a first value of 100 dp and
         // lineLength 0.5 give min(42, 50) = 42 dp.
         float positionDp = currentPosition.l() + (int)this.$totalWidthDp;
         float limitDp = firstDp.getValue() * this.$lineLength;
         Dp position = new Dp(positionDp);
         Dp limit = new Dp(limitDp);
         // The smaller of the two values.
         result = (position.compareTo(limit) > 0 ? limit : position).getValue();
      } else {
         // At position 0 or below, bufferedPosition 0.25 with a 200 dp second value gives 50 dp.
         result = this.$bufferedPosition * secondDp.getValue();
      }

      return new Dp(result);
   }
}
