/*
 * Composable lambda that re-calls ComposeCards.ScreenWithBackBar with eleven values captured at
 * construction. The composer argument is forwarded and the second invoke argument is never read.
 * The two int fields supply the changed argument and the final int argument.
 */
package app.pairing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import app.runtime2.Unit;
import functions.Action;
import functions.Function1;
import functions.Function2;
import java.util.List;
import ui.Modifier;

public final class ListContentLambda implements Function2 {
   public final List headerIcon;
   public final String title;
   public final wd.c_2 modifier;
   public final wd.a_2 headerTitle;
   public final t0.r_2 backgroundColor;
   public final boolean topBarActions;
   public final boolean isLoading;
   public final boolean error;
   public final Integer itemCount;
   public final wd.a_2 backIcon;
   public final boolean isFromNavigation;
   /**
    * Despite their names these are ints, not callbacks: $onBack feeds the changed argument of
    * ScreenWithBackBar and $onClick its final int argument.
    */
   public final int $onBack;
   public final int $onClick;

   public ListContentLambda(List headerIcon, String title, wd.c_2 modifier, wd.a_2 headerTitle, t0.r_2 backgroundColor, boolean topBarActions, boolean isLoading, boolean error, Integer itemCount, wd.a_2 backIcon, boolean isFromNavigation, int $onBack, int $onClick) {
      this.headerIcon = headerIcon;
      this.title = title;
      this.modifier = modifier;
      this.headerTitle = headerTitle;
      this.backgroundColor = backgroundColor;
      this.topBarActions = topBarActions;
      this.isLoading = isLoading;
      this.error = error;
      this.itemCount = itemCount;
      this.backIcon = backIcon;
      this.isFromNavigation = isFromNavigation;
      this.$onBack = $onBack;
      this.$onClick = $onClick;
   }

   @Override
   public Object invoke(Object composer, Object $changed) {
      Composer $composer = (Composer)composer;
      // Bit 0 of the stored value is set before t_2.L is applied, e.g. 4 becomes 5.
      int $changed1 = t_2.L(this.$onBack | 1);
      boolean isFromNavigation = this.isFromNavigation;
      int $default = this.$onClick;
      // The composer is cast to androidx.compose.runtime.m_2 here, so a composer of any other type
      // throws ClassCastException.
      ComposeCards.ScreenWithBackBar(this.headerIcon, this.title, this.modifier, this.headerTitle, this.backgroundColor, this.topBarActions, this.isLoading, this.error, this.itemCount, this.backIcon, isFromNavigation, (androidx.compose.runtime.m_2) $composer, $changed1, $default);
      return Unit.INSTANCE;
   }
}
